// Stand-in for the Play services Task under an invented name; y_2 is the task itself.
package b8;

public abstract class i_2 {
}
