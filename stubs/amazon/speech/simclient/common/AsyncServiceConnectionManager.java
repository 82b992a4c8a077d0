// Stand-in for the speech client's asynchronous connection manager: runs each callback on its own thread.
package amazon.speech.simclient.common;

public class AsyncServiceConnectionManager extends ServiceConnectionManager {

    @Override
    protected void dispatch(Callback callback) {
        new Thread(callback::onServiceConnected, "AsyncServiceConnectionManager").start();
    }
}
