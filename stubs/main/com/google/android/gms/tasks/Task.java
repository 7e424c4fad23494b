// Stand-in for the remote-config service's task (not rebuilt here): a task that has completed.
package com.google.android.gms.tasks;

public class Task {
    private final boolean successful;

    public Task(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
