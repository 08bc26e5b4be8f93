/*
 * Runnable created inside a MessagingController$29 instance: it captures that instance, an
 * account, a Folder and a message list, and in run() reaches the controller through this$1.this$0
 * to call deleteThreadsSynchronous with the account, the folder's name and the list. The
 * constructor and run() first check the static $change hook and, when it is set, hand their work
 * to IncrementalChange._access$dispatch instead. access$super with the private super$ helpers lets
 * dispatched code call Object methods by name, and rethrow$ lets their exceptions escape
 * unwrapped.
 */
package com.dordalor.mail.controller;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.Folder;
import com.dordalor.mail.Account;

import java.util.List;

public class MessagingController$29$1 implements Runnable {
  /**
   * Shared across instances; while null, the built-in constructor and run() bodies are used.
   * Volatile so a value set on another thread is visible here.
   */
  public static transient volatile IncrementalChange $change;
  /**
   * Enclosing MessagingController$29 instance; its this$0 is the controller used in run().
   */
  public final MessagingController$29 this$1;
  public final Account val$account;
  /**
   * Stored as the Folder itself; its name is read only when run() executes.
   */
  public final Folder val$folder;
  public final List val$accountMessages;

  public MessagingController$29$1(
      MessagingController$29 outer,
      Account account,
      Folder folder,
      List accountMessages) {
    // One read serves the null check and both dispatch calls, so they always agree on the hook.
    IncrementalChange change =
        $change;
    this$1 = outer;
    val$account = account;
    val$folder = folder;
    val$accountMessages = accountMessages;

    if (change != null) {
      Object[] init$args = new Object[]{
          null, outer, account, folder, accountMessages};
      // The self reference in slot 0 lets the handler replace the arguments in slots 1 to 4, which
      // are read back below.
      init$args[0] = init$args;
      Object[] superArgs = (Object[]) change._access$dispatch(
          "init$args.([Ljava/lang/Object;Lcom/dordalor/mail/controller/MessagingController$29;Lcom/dordalor/mail/Account;Lcom/fsck/k9/mail/Folder;Ljava/util/List;)Ljava/lang/Object;",
          init$args);
      // From here the reassigned locals, not the already set fields, are what init$body gets.
      outer = (MessagingController$29) init$args[1];
      account = (Account) init$args[2];
      folder = (Folder) init$args[3];
      accountMessages = (List) init$args[4];
      // Rejects an unaccepted target name with InstantReloadException before init$body is
      // dispatched.
      checkSuperConstructor(superArgs);
      change._access$dispatch(
          "init$body.(Lcom/dordalor/mail/controller/MessagingController$29$1;Lcom/dordalor/mail/controller/MessagingController$29;Lcom/dordalor/mail/Account;Lcom/fsck/k9/mail/Folder;Ljava/util/List;)V",
          new Object[]{this, outer, account, folder, accountMessages});
    }
  }

  @Override
  public void run() {
    IncrementalChange change = $change;

    if (change != null) {
      // The hook gets only this and replaces the whole body, including the
      // deleteThreadsSynchronous call.
      change._access$dispatch("run.()V", new Object[]{this});
    } else {
      // getName() is evaluated at run time, so val$folder must be non-null by then or run() fails
      // with a NullPointerException.
      this$1.this$0.deleteThreadsSynchronous(
          val$account, val$folder.getName(),
              val$accountMessages);
    }
  }

  // Validates the constructor target returned by the patched init$args.
  private static void checkSuperConstructor(Object[] superArgs) {
    String target = (String) superArgs[0];
    // Only the hash is tested; the two cases accept their values and every other hash throws with
    // the name, its hash and this class path.
    switch (target.hashCode()) {
      case -1968665286:
        break;
      case -574618756:
        break;
      default:
        throw new InstantReloadException(String.format(
            "String switch could not find '%s' with hashcode %s in %s",
            target, Integer.valueOf(target.hashCode()),
            "com/dordalor/mail/controller/MessagingController$29$1"));
    }
  }

  /**
   * Runs an Object method on instance selected by the hash of name. Example: a name hashing to
   * 1814730534 calls super$equals(args[0]) and returns a boxed Boolean.
   */
  public static Object access$super(MessagingController$29$1 instance,
      String name, Object... args) {
    try {
      Object result;
      switch (name.hashCode()) {
        case -2128160755:
          result = instance.super$toString();
          break;
        case -1600833221:
          // Boxed timeout and nanos are unboxed via Number, so any numeric wrapper type is
          // accepted.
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
              "com/dordalor/mail/controller/MessagingController$29$1"));
      }
      // Holds the boxed result, or null for the void helpers.
      return result;
    } catch (Throwable undeclared$) {
      // Checked exceptions, InterruptedException for one, leave through rethrow$ as themselves.
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Throws its argument unchanged through an unchecked cast to the erased T; callers write throw
   * rethrow$(...) only to satisfy flow analysis, as it never returns.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Each super$ method exposes Object's implementation so access$super can call it by name.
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
