// Stand-in for the platform location service (Find My): thrown when the client adapter is not initialized.
package amazon.inloc.inlocclientmodel.exceptions;

public class InlocClientAdapterNotInitializedException extends Exception {
    public InlocClientAdapterNotInitializedException(String message) {
        super(message);
    }
}
