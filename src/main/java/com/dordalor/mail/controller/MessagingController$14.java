package com.dordalor.mail.controller;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.mail.Account;
import com.dordalor.mail.mailstore.LocalStore;

/**
 * Runnable that queues an expunge pending command for one folder of the account, then calls
 * access$1100 for the same account.
 */
public class MessagingController$14  implements Runnable {
	public static transient volatile IncrementalChange $change;


	public MessagingController$14 (MessagingController paramAnonymousMessagingController, String paramAnonymousString, Account paramAnonymousAccount)
	{
		IncrementalChange localIncrementalChange = MessagingController$14.$change;
		this$0 = paramAnonymousMessagingController;
		// Fields take the original arguments before the hook runs; values it writes back below
		// reach only the init$body dispatch.
		val$folderName = paramAnonymousString;
		val$account = paramAnonymousAccount;
		if (localIncrementalChange != null)
		{
			// Instant Run hook: a patched class may rewrite the constructor arguments in place
			Object[] os = new Object[4];
			// Slot 0 holds the array itself; slots 1 to 3 follow the parameter order in the
			// signature string.
			os[0] = os;
			os[1] =  paramAnonymousMessagingController;
			os[2] =  paramAnonymousString;
			os[3] =  paramAnonymousAccount;
			localIncrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/controller/MessagingController;Ljava/lang/String;Lcom/dordalor/mail/Account;)Ljava/lang/Object;", os);
			paramAnonymousMessagingController = (MessagingController)os[1];
			paramAnonymousString = (String)os[2];
			paramAnonymousAccount = (Account)os[3];
		}
		if (localIncrementalChange != null) {
			localIncrementalChange._access$dispatch("init$body.(Lcom/dordalor/mail/controller/MessagingController$14;Lcom/dordalor/mail/controller/MessagingController;Ljava/lang/String;Lcom/dordalor/mail/Account;)V", new Object[] { this, paramAnonymousMessagingController, paramAnonymousString, paramAnonymousAccount });
		}
	}

	public void run()
	{
		IncrementalChange localIncrementalChange = MessagingController$14.$change;
		// With a patch installed, the dispatch replaces the whole body and nothing is queued here.
		if (localIncrementalChange != null)
			localIncrementalChange._access$dispatch("run.()V", new Object[] { this });
		else {
			LocalStore.PendingCommand command = new LocalStore.PendingCommand();
			command.command = "com.dordalor.mail.MessagingController.expunge";
			// The folder name is the only argument; a null name is stored as is.
			command.arguments = new String[1];
			command.arguments[0] = val$folderName;
			MessagingController.access$1000(this$0, val$account, command);
			MessagingController.access$1100( this$0, val$account);
		}
	}

	public static Object access$super(MessagingController$14 o, String s, Object... os)
	{
		try {
			Object o1;
			// Switches on s.hashCode(). An unknown hash throws InstantReloadException naming s,
			// its hash and this class; void calls yield null and primitives come back boxed.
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
							s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/controller/MessagingController$14"));
			}
			return o1;
		}
		catch (Throwable undeclared$) {
			// Any Throwable, checked ones included, is rethrown as is.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Never returns; the unchecked cast lets a checked Throwable escape without a throws clause.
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
	public final String val$folderName;
	public final Account val$account;
}
