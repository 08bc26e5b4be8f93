/*
 * Packages one deferred call as a Runnable: the constructor captures a controller, an account,
 * source and destination folder names, a message list and a listener, and run() later hands them
 * all to MessagingController.access$1600 with true as its sixth argument. The constructor and
 * run() first read the static $change hook, and when it is set they send their work through
 * IncrementalChange._access$dispatch instead of the built-in body. access$super goes the other
 * way, letting dispatched code call Object methods on an instance by name through the private
 * super$ helpers, and rethrow$ lets their exceptions escape without wrapping.
 */
package com.dordalor.mail.controller;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.mail.Account;

import java.util.List;

public class MessagingController$26 implements Runnable {
  /**
   * Static hook shared by every instance; null means the built-in code runs. Volatile, so a value
   * stored by one thread is seen by a thread that later calls run().
   */
  public static transient volatile IncrementalChange $change;
  /**
   * These fields are set once in the constructor and only read in run(), so each Runnable keeps
   * the values it was built with.
   */
  public final MessagingController this$0;
  public final Account val$account;
  public final String val$srcFolder;
  public final List val$messages;
  public final String val$destFolder;
  public final MessagingListener val$listener;

  public MessagingController$26(MessagingController controller,
      Account account, String srcFolder, List messages, String destFolder,
      MessagingListener listener) {
    // Read once into a local so the null check and both dispatch calls below use the same hook
    // even if $change is replaced meanwhile.
    IncrementalChange change =
        $change;
    this$0 = controller;
    val$account = account;
    val$srcFolder = srcFolder;
    val$messages = messages;
    val$destFolder = destFolder;
    val$listener = listener;

    if (change != null) {
      Object[] init$args = new Object[]{
          null, controller, account, srcFolder, messages, destFolder,
          listener};
      // Slot 0 holds the array itself and slots 1 to 6 the arguments, so the init$args handler can
      // rewrite arguments in place; the reads that follow pick up any such change.
      init$args[0] = init$args;
      Object[] superArgs = (Object[]) change._access$dispatch(
          "init$args.([Ljava/lang/Object;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;Ljava/lang/String;Ljava/util/List;Ljava/lang/String;Lcom/dordalor/mail/controller/MessagingListener;)Ljava/lang/Object;",
          init$args);
      // These reassigned locals, not the fields set above, are what init$body receives.
      controller = (MessagingController) init$args[1];
      account = (Account) init$args[2];
      srcFolder = (String) init$args[3];
      messages = (List) init$args[4];
      destFolder = (String) init$args[5];
      listener = (MessagingListener) init$args[6];
      // Runs before init$body, so a superArgs whose first element is not an accepted name fails
      // with InstantReloadException before any body code is dispatched.
      checkSuperConstructor(superArgs);
      change._access$dispatch(
          "init$body.(Lcom/dordalor/mail/controller/MessagingController$26;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;Ljava/lang/String;Ljava/util/List;Ljava/lang/String;Lcom/dordalor/mail/controller/MessagingListener;)V",
          new Object[]{this, controller, account, srcFolder, messages,
              destFolder, listener});
    }
  }

  @Override
  public void run() {
    IncrementalChange change = $change;

    // With a hook set, the built-in body is skipped and the hook gets only this, from which it can
    // read the captured fields.
    if (change != null) {
      change._access$dispatch(
          "run.()V",
          new Object[]{this});
    } else {
      MessagingController.access$1600(this$0, val$account, val$srcFolder,
          val$messages, val$destFolder, true, val$listener);
    }
  }

  // Validates the constructor target returned by the patched init$args.
  private static void checkSuperConstructor(Object[] superArgs) {
    String target = (String) superArgs[0];
    // Only the hash is compared; each case is one accepted value and returns normally, and any
    // other hash throws with the name, its hash and this class path.
    switch (target.hashCode()) {
      case -1968665286:
        break;
      case -778429213:
        break;
      default:
        throw new InstantReloadException(String.format(
            "String switch could not find '%s' with hashcode %s in %s",
            target, Integer.valueOf(target.hashCode()),
            "com/dordalor/mail/controller/MessagingController$26"));
    }
  }

  /**
   * Lets dispatched code invoke an Object method on instance, chosen by the hash of name. Example:
   * a name whose hashCode is 244142972 reaches super$wait() with no arguments and yields null.
   */
  public static Object access$super(MessagingController$26 instance,
      String name, Object... args) {
    try {
      Object result;
      switch (name.hashCode()) {
        case -2128160755:
          result = instance.super$toString();
          break;
        case -1600833221:
          // Arguments arrive boxed; casting to Number before unboxing accepts any numeric wrapper,
          // so a timeout passed as an Integer still works.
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
          // Primitive results are boxed because the method returns Object; the void helpers yield
          // null.
          result = new Integer(hashCode);
          break;
        }
        case 1814730534: {
          boolean equals = instance.super$equals(args[0]);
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
              "com/dordalor/mail/controller/MessagingController$26"));
      }
      return result;
    } catch (Throwable undeclared$) {
      // Every Throwable, checked or not, is thrown on unchanged instead of being wrapped.
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Throws thrown itself: the cast to T is unchecked and erased, so a checked exception such as
   * InterruptedException leaves access$super without a throws clause. The RuntimeException return
   * type only lets callers write throw rethrow$(...); the method never returns.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Each super$ helper calls Object's own implementation, giving access$super a way to reach it by
   * name.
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
    // Object.clone throws CloneNotSupportedException here because this class does not implement
    // Cloneable.
    return super.clone();
  }
}
