/*
 * Defers work on a set of messages as a Runnable: it captures a controller, an account, a message
 * list and source and destination folder names, then in run() expands the list through
 * collectMessagesInThreads and passes the result to MessagingController.access$1600 with true and
 * a null listener. A MessagingException from either step is recorded through addErrorMessage
 * instead of leaving run(). As in the sibling Runnables, a non-null static $change hook takes over
 * the constructor and run() through IncrementalChange._access$dispatch, while access$super and the
 * super$ helpers let dispatched code reach Object methods by name.
 */
package com.dordalor.mail.controller;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.MessagingException;
import com.dordalor.mail.Account;

import java.util.List;

public class MessagingController$27 implements Runnable {
  /**
   * One hook for all instances; run() and the constructor use their built-in bodies only while it
   * is null.
   */
  public static transient volatile IncrementalChange $change;
  public final MessagingController this$0;
  public final Account val$account;
  public final List val$messages;
  public final String val$srcFolder;
  public final String val$destFolder;

  public MessagingController$27(MessagingController controller, Account account,
      List messages, String srcFolder, String destFolder) {
    // Copied to a local so one consistent hook value is tested and used for both dispatch calls.
    IncrementalChange change =
        $change;
    this$0 = controller;
    val$account = account;
    val$messages = messages;
    val$srcFolder = srcFolder;
    val$destFolder = destFolder;

    if (change != null) {
      Object[] init$args = new Object[]{
          null, controller, account, messages, srcFolder, destFolder};
      // The array refers to itself in slot 0, letting the handler replace arguments in slots 1 to
      // 5 before they are read back below.
      init$args[0] = init$args;
      Object[] superArgs = (Object[]) change._access$dispatch(
          "init$args.([Ljava/lang/Object;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;Ljava/util/List;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/Object;",
          init$args);
      // Read back after dispatch; these locals, not the fields assigned earlier, go to init$body.
      controller = (MessagingController) init$args[1];
      account = (Account) init$args[2];
      messages = (List) init$args[3];
      srcFolder = (String) init$args[4];
      destFolder = (String) init$args[5];
      // Must pass before init$body is dispatched; an unaccepted name in superArgs[0] stops
      // construction with InstantReloadException.
      checkSuperConstructor(superArgs);
      change._access$dispatch(
          "init$body.(Lcom/dordalor/mail/controller/MessagingController$27;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;Ljava/util/List;Ljava/lang/String;Ljava/lang/String;)V",
          new Object[]{this, controller, account, messages, srcFolder,
              destFolder});
    }
  }

  @Override
  public void run() {
    IncrementalChange change = $change;

    // The hook replaces the whole body, so neither collectMessagesInThreads nor the error handling
    // runs on this path.
    if (change != null) {
      change._access$dispatch(
          "run.()V",
          new Object[]{this});
    } else {
      try {
        // The returned list, not val$messages, is what access$1600 receives; val$messages is only
        // read here.
        List<Message> messagesInThreads =
            this$0.collectMessagesInThreads(val$account, val$messages);
        // Passes null where MessagingController$26 passes its listener; the sixth argument is true
        // in both.
        MessagingController.access$1600(this$0, val$account, val$srcFolder,
            messagesInThreads, val$destFolder, true, null);
      } catch (MessagingException e) {
        // run() cannot throw a checked exception, so the failure is recorded against the account
        // with this fixed text and run() returns normally; nothing is sent on after a failed
        // expansion.
        this$0.addErrorMessage(val$account, "Exception while copying messages", e);
      }
    }
  }

  // Validates the constructor target returned by the patched init$args.
  private static void checkSuperConstructor(Object[] superArgs) {
    String target = (String) superArgs[0];
    // Matches only on hashCode; the two cases are the accepted values, and anything else throws
    // with the name, its hash and this class path.
    switch (target.hashCode()) {
      case -1968665286:
        break;
      case 1703102040:
        break;
      default:
        throw new InstantReloadException(String.format(
            "String switch could not find '%s' with hashcode %s in %s",
            target, Integer.valueOf(target.hashCode()),
            "com/dordalor/mail/controller/MessagingController$27"));
    }
  }

  /**
   * Dispatched code calls this to run an Object method on instance chosen by the hash of name; an
   * unknown hash throws InstantReloadException.
   */
  public static Object access$super(MessagingController$27 instance,
      String name, Object... args) {
    try {
      Object result;
      switch (name.hashCode()) {
        case -2128160755:
          result = instance.super$toString();
          break;
        case -1600833221:
          // Boxed arguments are cast to Number so any numeric wrapper can supply the timeout and
          // nanos.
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
          // Boxed because the result is returned as Object; void helpers return null instead.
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
              "com/dordalor/mail/controller/MessagingController$27"));
      }
      return result;
    } catch (Throwable undeclared$) {
      // Checked exceptions from wait, finalize or clone pass through unwrapped.
      throw rethrow$(undeclared$);
    }
  }

  /**
   * The unchecked cast to the erased T lets thrown leave as itself without a throws clause; the
   * RuntimeException return type exists only for throw rethrow$(...) at the call site.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Each super$ method calls Object's implementation directly so access$super can reach it.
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
    // Throws CloneNotSupportedException, since this class implements only Runnable and not
    // Cloneable.
    return super.clone();
  }
}
