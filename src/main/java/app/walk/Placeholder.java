/*
 * Empty class whose two constructors do nothing beyond Object initialization.
 */
package app.walk;

public class Placeholder {
    public Placeholder() {}
    
    /**
     * The int argument is ignored.
     */
    public Placeholder(int dummy) {
        super();
    }
}
