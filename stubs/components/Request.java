package components;

/**
 * Stand-in for what Firebase hands a component factory (Firebase is not served here).
 */
public interface Request {
}
