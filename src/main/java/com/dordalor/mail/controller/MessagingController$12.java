package com.dordalor.mail.controller;

import android.util.Log;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.MessagingException;
import com.dordalor.mail.Account;
import com.dordalor.mail.mailstore.UnavailableStorageException;

/**
 * Runnable whose run() passes the account to MessagingController.access$900. A storage outage ends
 * it with an unchecked UnavailableAccountException; any other MessagingException is logged and
 * recorded on the account.
 */
public class MessagingController$12  implements Runnable {
	public static transient volatile IncrementalChange $change;


	public MessagingController$12 (MessagingController paramAnonymousMessagingController, Account paramAnonymousAccount)
	{
		IncrementalChange localIncrementalChange = MessagingController$12.$change;
		// Fields take the original arguments before the hook runs, so values written back into the
		// array below reach only the init$body dispatch, never this$0 or val$account.
		this$0 = paramAnonymousMessagingController;
		val$account = paramAnonymousAccount;
		if (localIncrementalChange != null)
		{
			// Instant Run hook: a patched class may rewrite the constructor arguments in place
			Object[] arrayOfObject = new Object[3];
			// Slot 0 holds the array itself; slots 1 and 2 follow the parameter order in the
			// signature string, which the read-back below relies on.
			arrayOfObject[0] = arrayOfObject;
			arrayOfObject[1] =  paramAnonymousMessagingController;
			arrayOfObject[2] =  paramAnonymousAccount;
			localIncrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;)Ljava/lang/Object;", arrayOfObject);
			paramAnonymousMessagingController = (MessagingController)arrayOfObject[1];
			paramAnonymousAccount = (Account)arrayOfObject[2];
		}
		if (localIncrementalChange != null) {
			localIncrementalChange._access$dispatch("init$body.(Lcom/dordalor/mail/controller/MessagingController$12;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;)V", new Object[] { this, paramAnonymousMessagingController, paramAnonymousAccount });
		}
	}

	public void run()
	{
		IncrementalChange localIncrementalChange = MessagingController$12.$change;
		// With a patch installed, the dispatch replaces the whole body, so neither catch below
		// applies.
		if (localIncrementalChange != null)
		{
			localIncrementalChange._access$dispatch("run.()V", new Object[] { this });
		} else {
			try {
				MessagingController.access$900( this$0, val$account);
			}
			catch (UnavailableStorageException e) {
				Log.i("k9", "Failed to process pending command because storage is not available - trying again later.");
				// run() cannot declare checked exceptions, so the wrapper must be unchecked; the
				// cause is kept.
				throw new UnavailableAccountException(e);
			}
			catch (MessagingException me) {
				Log.e("k9", "processPendingCommands", me);

				// This failure is not rethrown, so run() returns normally.
				this$0.addErrorMessage(val$account, null, me);
			}
		}
	}

	/**
	 * Calls the Object method named by s on o, switching on s.hashCode(). An unknown hash throws
	 * InstantReloadException naming s, its hash and this class. Void calls yield null and
	 * primitive results come back boxed.
	 */
	public static Object access$super(MessagingController$12 o, String s, Object... os)
	{
		try {
			Object o1;
			switch (s.hashCode()) {
				case -2128160755:
					o1 = o.super$toString();
					break;
				case -1600833221:
					o.super$wait(((Number) os[0]).longValue(), ((Number) os[1]).intValue());
					o1 = null;
					break;
				case -1554832987:
					o.super$finalize();
					o1 = null;
					break;
				case -1166127280:
					o.super$notify();
					o1 = null;
					break;
				case -1021472056:
					o.super$wait(((Number) os[0]).longValue());
					o1 = null;
					break;
				case -712101345:
					o.super$notifyAll();
					o1 = null;
					break;
				case 201261558:
					o1 = o.super$getClass();
					break;
				case 244142972:
					o.super$wait();
					o1 = null;
					break;
				case 1403628309:
				{
					int hashCode = o.super$hashCode();
					o1 = new Integer(hashCode);
					break;
				}
				case 1814730534:
				{
					boolean equals = o.super$equals(os[0]);
					o1 = new Boolean(equals);
					break;
				}
				case 2025021518:
					o1 = o.super$clone();
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/controller/MessagingController$12"));
			}
			return o1;
		}
		catch (Throwable undeclared$) {
			// Any Throwable, checked ones included, leaves unchanged rather than wrapped.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Never returns. The unchecked cast to T lets a checked Throwable escape without a throws
	 * clause, and the RuntimeException return type lets callers write "throw rethrow$(...)".
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

	/**
	 * Private bridges so the static access$super can call the superclass versions on a given
	 * instance.
	 */
	private String super$toString()
	{
		return super.toString();
	}

	private void super$wait(long p0, int p1) throws InterruptedException
	{
		super.wait(p0, p1);
	}

	private void super$finalize() throws Throwable
	{
		super.finalize();
	}

	private void super$notify()
	{
		super.notify();
	}

	private void super$wait(long p0) throws InterruptedException
	{
		super.wait(p0);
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

	private boolean super$equals(Object p0)
	{
		return super.equals(p0);
	}

	private Object super$clone() throws CloneNotSupportedException
	{
		return super.clone();
	}

	public final MessagingController this$0;
	public final Account val$account;
}
