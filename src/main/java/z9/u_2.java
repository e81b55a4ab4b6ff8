package z9;

/** Firebase's ComponentContainer, as far as the component factories are handed it. */
public interface u_2 {
}
