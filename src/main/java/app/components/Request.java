package app.components;

/** The container a component factory is given (firebase-components' ComponentContainer). */
public interface Request {
}
