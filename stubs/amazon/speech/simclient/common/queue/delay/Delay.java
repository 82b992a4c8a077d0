// Stand-in for the speech client's retry delay: the wait before the given attempt.
package amazon.speech.simclient.common.queue.delay;

public interface Delay {
    long delay(int count);
}
