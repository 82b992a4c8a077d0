package com.amazon.tv.austintls;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Guards one mutable Evaluable with a lock. Callers only ever get copies, so later updates never
 * change a value already returned.
 */
class Monitor<E extends Evaluable<E>> {

    private final E evaluable;
    private final Lock lock = new ReentrantLock();
    private final Condition condition = lock.newCondition();

    Monitor(E evaluable) {
        if (evaluable == null) {
            throw new IllegalArgumentException("Evaluable parameter is null");
        }
        this.evaluable = evaluable;
    }

    /**
     * Waits for the evaluable attribute to satisfy its condition.
     * @param delay time interval when to wait.
     * @param unit corresponding time measurement unit.
     * @return a copy of the evaluable containing its status.
     * @throws InterruptedException if the waiting thread has been interrupted.
     */
    E wait(long delay, TimeUnit unit) throws InterruptedException {
        lock.lock();
        try {
            // awaitNanos returns the time left, so spurious wakeups and signals that leave the
            // condition false only wait for the remainder. A delay of zero or less returns the
            // current state at once.
            long nanosDelay = unit.toNanos(delay);
            while (!evaluable.evaluate() && nanosDelay > 0L) {
                nanosDelay = condition.awaitNanos(nanosDelay);
            }
            // The copy can still evaluate to false when the time ran out.
            return evaluable.copy();
        } catch (InterruptedException e) {
            throw e;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns a copy of the current evaluable.
     * @return a copy of the evaluable containing its status.
     */
    E get() {
        lock.lock();
        try {
            return evaluable.copy();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Sets the new value of the evaluable object managed by the monitor.
     * If the condition is then satisfied, all pending waits are unblocked.
     * @param newEvaluable the new value of the evaluable.
     */
    void set(E newEvaluable) {
        lock.lock();
        try {
            // The held object is updated in place; waiters are woken only once the condition
            // holds.
            evaluable.set(newEvaluable);
            if (evaluable.evaluate()) {
                condition.signalAll();
            }
        } finally {
            lock.unlock();
        }
    }
}
