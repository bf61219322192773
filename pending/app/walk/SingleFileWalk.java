/*
 * Walk node that yields its file once, then null on every later nextFile call.
 */
package app.walk;

import java.io.File;

public final class SingleFileWalk extends FileWalkNode {
    public boolean visited;

    @Override
    public final File nextFile() {
        // After the first call, null signals the walk has ended.
        if (visited) {
            return null;
        }
        visited = true;
        return file;
    }

    public SingleFileWalk(File file) {
        super(file);
    }
}
