package engine;

public interface Pausable {
    void pause();

    void resume();
}
