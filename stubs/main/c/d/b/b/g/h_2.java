// Stand-in for the remote-config service's task (not rebuilt here): a task that has completed.
package c.d.b.b.g;

public class h_2 {
    private final boolean successful;

    public h_2(boolean successful) {
        this.successful = successful;
    }

    /** Whether the task completed successfully. */
    public boolean l() {
        return successful;
    }
}
