package com.dordalor.mail.controller;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.mail.Account;
import com.dordalor.mail.mailstore.LocalStore;

/**
 * Runnable that queues a setFlagBulk pending command for the account, carrying the folder, new
 * state, flag and every uid, then calls access$1100 for the same account.
 */
public class MessagingController$13  implements Runnable {
	public static transient volatile IncrementalChange $change;


	public MessagingController$13 (MessagingController paramAnonymousMessagingController, String[] paramAnonymousArrayOfString, String paramAnonymousString1, String paramAnonymousString2, String paramAnonymousString3, Account paramAnonymousAccount)
	{
		IncrementalChange localIncrementalChange = MessagingController$13.$change;
		// Fields take the original arguments before the hook runs; values it writes back below
		// reach only the init$body dispatch.
		this$0 = paramAnonymousMessagingController;
		val$uids = paramAnonymousArrayOfString;
		val$folderName = paramAnonymousString1;
		val$newState = paramAnonymousString2;
		val$flag = paramAnonymousString3;
		val$account = paramAnonymousAccount;
		if (localIncrementalChange != null)
		{
			// Instant Run hook: a patched class may rewrite the constructor arguments in place
			Object[] arrayOfObject = new Object[7];
			// Slot 0 holds the array itself; slots 1 to 6 follow the parameter order in the
			// signature string, which the read-back below relies on.
			arrayOfObject[0] = arrayOfObject;
			arrayOfObject[1] =  paramAnonymousMessagingController;
			arrayOfObject[2] =  paramAnonymousArrayOfString;
			arrayOfObject[3] =  paramAnonymousString1;
			arrayOfObject[4] =  paramAnonymousString2;
			arrayOfObject[5] =  paramAnonymousString3;
			arrayOfObject[6] =  paramAnonymousAccount;
			localIncrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/controller/MessagingController;[Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/dordalor/mail/Account;)Ljava/lang/Object;", arrayOfObject);
			paramAnonymousMessagingController = (MessagingController)arrayOfObject[1];
			paramAnonymousArrayOfString = (String[])arrayOfObject[2];
			paramAnonymousString1 = (String)arrayOfObject[3];
			paramAnonymousString2 = (String)arrayOfObject[4];
			paramAnonymousString3 = (String)arrayOfObject[5];
			paramAnonymousAccount = (Account)arrayOfObject[6];
		}
		if (localIncrementalChange != null) {
			localIncrementalChange._access$dispatch("init$body.(Lcom/dordalor/mail/controller/MessagingController$13;Lcom/dordalor/mail/controller/MessagingController;[Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/dordalor/mail/Account;)V", new Object[] { this, paramAnonymousMessagingController, paramAnonymousArrayOfString, paramAnonymousString1, paramAnonymousString2, paramAnonymousString3, paramAnonymousAccount });
		}
	}

	public void run()
	{
		IncrementalChange localIncrementalChange = MessagingController$13.$change;
		// With a patch installed, the dispatch replaces the whole body and nothing is queued here.
		if (localIncrementalChange != null)
			localIncrementalChange._access$dispatch("run.()V", new Object[] { this });
		else {
			LocalStore.PendingCommand command = new LocalStore.PendingCommand();
			command.command = "com.dordalor.mail.MessagingController.setFlagBulk";
			// A null val$uids fails here with NullPointerException before anything is queued.
			int length = val$uids.length;
			// Layout is [folder, newState, flag, uid...]. With 2 uids the array has 5 slots and
			// the uids sit at indices 3 and 4; with no uids it has just 3.
			command.arguments = new String[length + 3];
			command.arguments[0] = val$folderName;
			command.arguments[1] = val$newState;
			command.arguments[2] = val$flag;
			System.arraycopy(val$uids, 0, command.arguments, 3, val$uids.length);
			MessagingController.access$1000( this$0, val$account, command);
			MessagingController.access$1100( this$0, val$account);
		}
	}

	public static Object access$super(MessagingController$13 o, String s, Object... os)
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
							s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/controller/MessagingController$13"));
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
	public final String[] val$uids;
	public final String val$folderName;
	public final String val$newState;
	public final String val$flag;
	public final Account val$account;
}
