/*
 * Wraps one account's pending-command processing in a Runnable that keeps the controller and
 * account in final fields. run first checks the static Instant Run hook $change. When it is set,
 * the whole call goes to the patch. Otherwise run calls MessagingController.access$900, turning a
 * storage failure into a wrapped rethrow and a messaging failure into an error message. The
 * constructor and access$super use the same hook, so a patch can take over construction and reach
 * Object's own methods on an instance.
 */
package com.dordalor.mail.controller;

import android.util.Log;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.MessagingException;
import com.dordalor.mail.Account;
import com.dordalor.mail.mailstore.UnavailableStorageException;

public class MessagingController$12  implements Runnable {
	/**
	 * Static and volatile, so a patch set from another thread is seen on the next constructor or
	 * run call of every instance; null means the code below runs as written.
	 */
	public static transient volatile IncrementalChange $change;


	public MessagingController$12 (MessagingController messagingController, Account account)
	{
		// Read once into a local so both checks below see the same hook even if $change changes
		// between them.
		IncrementalChange change = MessagingController$12.$change;
		// The fields are assigned before the hook runs, so values a patch rewrites in args reach
		// only the init$body dispatch, never these fields.
		this$0 = messagingController;
		val$account = account;
		if (change != null)
		{
			// Instant Run hook: a patched class may rewrite the constructor arguments in place
			Object[] args = new Object[3];
			args[0] = args;
			args[1] =  messagingController;
			args[2] =  account;
			change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;)Ljava/lang/Object;", args);
			messagingController = (MessagingController)args[1];
			account = (Account)args[2];
		}
		if (change != null) {
			change._access$dispatch("init$body.(Lcom/dordalor/mail/controller/MessagingController$12;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;)V", new Object[] { this, messagingController, account });
		}
	}

	public void run()
	{
		IncrementalChange change = MessagingController$12.$change;
		if (change != null)
		{
			// With a patch present nothing below runs; the patch does the whole job for this
			// instance.
			change._access$dispatch("run.()V", new Object[] { this });
		} else {
			try {
				// Runs on whatever thread executes this Runnable; any exception other than the two
				// caught below leaves run unchanged.
				MessagingController.access$900( this$0, val$account);
			}
			catch (UnavailableStorageException e) {
				Log.i("k9", "Failed to process pending command because storage is not available - trying again later.");
				// run cannot declare checked exceptions, so UnavailableAccountException must be
				// unchecked; it carries the storage failure as its cause out to whoever called
				// run.
				throw new UnavailableAccountException(e);
			}
			catch (MessagingException me) {
				Log.e("k9", "processPendingCommands", me);

				// The failure is recorded for the account with null as the middle argument, and
				// run then returns normally, so the caller of run sees no exception.
				this$0.addErrorMessage(val$account, null, me);
			}
		}
	}

	/**
	 * Calls the Object method named by name on instance, switching on name.hashCode(). An
	 * unknown hash throws InstantReloadException naming it, its hash and this class. Void calls
	 * yield null and primitive results come back boxed.
	 */
	public static Object access$super(MessagingController$12 instance, String name, Object... args)
	{
		try {
			Object result;
			switch (name.hashCode()) {
				case -2128160755:
					result = instance.super$toString();
					break;
				case -1600833221:
					// args must hold two Numbers, timeout then nanos, or a ClassCastException
					// results and is rethrown below as is; an Integer 500 becomes 500L.
					instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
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
				case 1403628309:
				{
					int hashCode = instance.super$hashCode();
					// Primitive results are boxed so they fit the Object return type.
					result = new Integer(hashCode);
					break;
				}
				case 1814730534:
				{
					boolean equals = instance.super$equals(args[0]);
					result = new Boolean(equals);
					break;
				}
				case 2025021518:
					result = instance.super$clone();
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/controller/MessagingController$12"));
			}
			return result;
		}
		catch (Throwable undeclared$) {
			// rethrow$ always throws, so this outer throw is never reached; it only ends the block
			// for the language's flow rules.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Throws thrown unchanged: the cast to T is unchecked and erased, so a checked exception such
	 * as InterruptedException leaves access$super without being declared. The RuntimeException
	 * return type lets callers write throw rethrow$(x).
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

	/**
	 * Each super$ helper calls Object's version through super, giving access$super a private route
	 * to it; access$super is the only caller shown.
	 */
	private String super$toString()
	{
		return super.toString();
	}

	private void super$wait(long timeout, int nanos) throws InterruptedException
	{
		super.wait(timeout, nanos);
	}

	private void super$finalize() throws Throwable
	{
		super.finalize();
	}

	private void super$notify()
	{
		super.notify();
	}

	private void super$wait(long timeout) throws InterruptedException
	{
		super.wait(timeout);
	}

	private void super$notifyAll()
	{
		super.notifyAll();
	}

	private Class super$getClass()
	{
		return super.getClass();
	}

	private void super$wait() throws InterruptedException
	{
		super.wait();
	}

	private int super$hashCode()
	{
		return super.hashCode();
	}

	private boolean super$equals(Object other)
	{
		return super.equals(other);
	}

	private Object super$clone() throws CloneNotSupportedException
	{
		return super.clone();
	}

	/**
	 * Set once in the constructor and read by run and the error path.
	 */
	public final MessagingController this$0;
	public final Account val$account;
}
