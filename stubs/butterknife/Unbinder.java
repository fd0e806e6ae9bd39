// Stand-in for butterknife's Unbinder: what a _ViewBinding returns to release its bindings.
package butterknife;

public interface Unbinder {
    void unbind();

    Unbinder EMPTY = () -> { };
}
