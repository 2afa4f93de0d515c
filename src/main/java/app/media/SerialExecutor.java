/*
 * Serializes tasks on any Executor: execute queues a wrapper, and each wrapper starts the next
 * queued task from its finally block, so at most one task from this instance sits on the executor
 * at a time, even when a task throws.
 */
package app.media;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

// Runs the submitted tasks one after another on the wrapped executor.
public class SerialExecutor implements Executor {
   public final Executor executor;
   public Runnable active;
   public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

   public SerialExecutor(Executor executor) {
      this.executor = executor;
   }

   public synchronized void scheduleNext() {
      Runnable next = this.tasks.poll();
      this.active = next;
      if (next != null) {
         this.executor.execute(this.active);
      }

   }

   @Override
   public synchronized void execute(Runnable command) {
      this.tasks.offer(new Runnable() {
         @Override
         public void run() {
            try {
               command.run();
            } finally {
               SerialExecutor.this.scheduleNext();
            }

         }
      });
      // active is null only when the queue has run dry, so this restarts the chain; otherwise the
      // running wrapper picks the new task up.
      if (this.active == null) {
         this.scheduleNext();
      }

   }
}
