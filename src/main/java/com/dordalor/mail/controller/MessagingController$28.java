/*
 * Holds a controller, an account and a folder name and, when run, passes all three to
 * MessagingController.access$1700. The constructor and run() check the static $change hook first;
 * when it is set, their work goes through IncrementalChange._access$dispatch and the built-in body
 * is skipped. access$super, the super$ helpers and rethrow$ let dispatched code call Object
 * methods on an instance by name with exceptions passed through unchanged.
 */
package com.dordalor.mail.controller;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.mail.Account;

public class MessagingController$28 implements Runnable {
  /**
   * Static and volatile, so a hook installed on one thread is seen by whichever thread later runs
   * this.
   */
  public static transient volatile IncrementalChange $change;
  /**
   * Final captures assigned in the constructor and only read by run().
   */
  public final MessagingController this$0;
  public final Account val$account;
  public final String val$folder;

  public MessagingController$28(MessagingController controller, Account account,
      String folder) {
    // A single read keeps the null test and the dispatch calls on the same hook value.
    IncrementalChange change =
        $change;
    this$0 = controller;
    val$account = account;
    val$folder = folder;

    if (change != null) {
      Object[] init$args = new Object[]{
          null, controller, account, folder};
      // Slot 0 points back at the array so the handler can overwrite the arguments in slots 1 to
      // 3; the casts below read any new values.
      init$args[0] = init$args;
      Object[] superArgs = (Object[]) change._access$dispatch(
          "init$args.([Ljava/lang/Object;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;Ljava/lang/String;)Ljava/lang/Object;",
          init$args);
      // Only these reassigned locals reach init$body; the fields keep what was assigned before
      // dispatch.
      controller = (MessagingController) init$args[1];
      account = (Account) init$args[2];
      folder = (String) init$args[3];
      // Checked before init$body so an unaccepted target name ends construction with
      // InstantReloadException.
      checkSuperConstructor(superArgs);
      change._access$dispatch(
          "init$body.(Lcom/dordalor/mail/controller/MessagingController$28;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;Ljava/lang/String;)V",
          new Object[]{this, controller, account, folder});
    }
  }

  @Override
  public void run() {
    IncrementalChange change = $change;

    // When a hook is present it receives only this and the built-in call is not made.
    if (change != null) {
      change._access$dispatch(
          "run.()V",
          new Object[]{this});
    } else {
      // The three captured values are passed unchanged each time run() is called.
      MessagingController.access$1700(this$0, val$account, val$folder);
    }
  }

  // Validates the constructor target returned by the patched init$args.
  private static void checkSuperConstructor(Object[] superArgs) {
    String target = (String) superArgs[0];
    // Decides on the hash alone; the two cases are accepted values and any other hash throws with
    // the name, its hash and this class path.
    switch (target.hashCode()) {
      case -1968665286:
        break;
      case 1494866940:
        break;
      default:
        throw new InstantReloadException(String.format(
            "String switch could not find '%s' with hashcode %s in %s",
            target, Integer.valueOf(target.hashCode()),
            "com/dordalor/mail/controller/MessagingController$28"));
    }
  }

  /**
   * Selects an Object method by the hash of name and runs it on instance. Example: a name hashing
   * to 1403628309 calls super$hashCode() and returns the result boxed as an Integer.
   */
  public static Object access$super(MessagingController$28 instance,
      String name, Object... args) {
    try {
      Object result;
      switch (name.hashCode()) {
        case -2128160755:
          result = instance.super$toString();
          break;
        case -1600833221:
          // Unboxing through Number accepts Integer or Long values for the timeout.
          instance.super$wait(((Number) args[0]).longValue(),
              ((Number) args[1]).intValue());
          result = null;
          break;
        case -1554832987:
          instance.super$finalize();
          result = null;
          break;
        case -1166127280:
          instance.super$notify();
          result = null;
          break;
        case -1021472056:
          instance.super$wait(((Number) args[0]).longValue());
          result = null;
          break;
        case -712101345:
          instance.super$notifyAll();
          result = null;
          break;
        case 201261558:
          result = instance.super$getClass();
          break;
        case 244142972:
          instance.super$wait();
          result = null;
          break;
        case 1403628309: {
          int hashCode = instance.super$hashCode();
          result = new Integer(hashCode);
          break;
        }
        case 1814730534: {
          boolean equals = instance.super$equals(args[0]);
          // The boolean is boxed because every branch hands back an Object; void calls set null.
          result = new Boolean(equals);
          break;
        }
        case 2025021518:
          result = instance.super$clone();
          break;
        default:
          throw new InstantReloadException(String.format(
              "String switch could not find '%s' with hashcode %s in %s",
              name, Integer.valueOf(name.hashCode()),
              "com/dordalor/mail/controller/MessagingController$28"));
      }
      return result;
    } catch (Throwable undeclared$) {
      // Any Throwable from a helper is thrown on as itself rather than wrapped.
      throw rethrow$(undeclared$);
    }
  }

  /**
   * An unchecked cast to the erased T rethrows thrown as is, checked or not; the declared
   * RuntimeException is never actually returned.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Calls Object's version directly, one of the targets access$super dispatches to.
   */
  private String super$toString() {
    return super.toString();
  }

  private void super$wait(long timeout, int nanos) throws InterruptedException {
    super.wait(timeout, nanos);
  }

  private void super$finalize() throws Throwable {
    super.finalize();
  }

  private void super$notify() {
    super.notify();
  }

  private void super$wait(long timeout) throws InterruptedException {
    super.wait(timeout);
  }

  private void super$notifyAll() {
    super.notifyAll();
  }

  private Class super$getClass() {
    return super.getClass();
  }

  private void super$wait() throws InterruptedException {
    super.wait();
  }

  private int super$hashCode() {
    return super.hashCode();
  }

  private boolean super$equals(Object other) {
    return super.equals(other);
  }

  private Object super$clone() throws CloneNotSupportedException {
    // With no Cloneable on this class, Object.clone throws CloneNotSupportedException.
    return super.clone();
  }
}
