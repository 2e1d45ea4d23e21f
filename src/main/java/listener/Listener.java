package listener;

public interface Listener<T> {
    void onEvent(T event);
}
