package com.dordalor.mail.controller;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.Flag;
import com.dordalor.mail.Account;

import java.util.List;

/**
 * Runnable that sets or clears one flag on the listed messages of the account through access$1200,
 * always passing false as the last argument.
 */
public class MessagingController$15  implements Runnable {
	public static transient volatile IncrementalChange $change;


	public MessagingController$15 (MessagingController paramAnonymousMessagingController, Account paramAnonymousAccount, List paramAnonymousList, Flag paramAnonymousFlag, boolean paramAnonymousBoolean)
	{
		IncrementalChange localIncrementalChange = MessagingController$15.$change;
		// Fields take the original arguments before the hook runs; values it writes back below
		// reach only the init$body dispatch.
		this$0 = paramAnonymousMessagingController;
		val$account = paramAnonymousAccount;
		val$messageIds = paramAnonymousList;
		val$flag = paramAnonymousFlag;
		val$newState = paramAnonymousBoolean;
		if (localIncrementalChange != null)
		{
			// Instant Run hook: a patched class may rewrite the constructor arguments in place
			Object[] os = new Object[6];
			// Slot 0 holds the array itself; slots 1 to 5 follow the parameter order in the
			// signature string.
			os[0] = os;
			os[1] =  paramAnonymousMessagingController;
			os[2] =  paramAnonymousAccount;
			os[3] =  paramAnonymousList;
			os[4] =  paramAnonymousFlag;
			// The primitive flag state is boxed to fit the Object array.
			os[5]= new Boolean( paramAnonymousBoolean);
			localIncrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;Ljava/util/List;Lcom/fsck/k9/mail/Flag;Z)Ljava/lang/Object;", os);
			paramAnonymousMessagingController = (MessagingController)os[1];
			paramAnonymousAccount = (Account)os[2];
			paramAnonymousList = (List)os[3];
			paramAnonymousFlag = (Flag)os[4];
			// A hook that leaves null in slot 5 makes this unboxing throw NullPointerException.
			paramAnonymousBoolean = ((Boolean)os[5]).booleanValue();
		} 
		if (localIncrementalChange != null) {
			localIncrementalChange._access$dispatch("init$body.(Lcom/dordalor/mail/controller/MessagingController$15;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;Ljava/util/List;Lcom/fsck/k9/mail/Flag;Z)V", new Object[] { this, paramAnonymousMessagingController, paramAnonymousAccount, paramAnonymousList, paramAnonymousFlag, new Boolean( paramAnonymousBoolean) });
		}
	}

	public void run()
	{
		IncrementalChange localIncrementalChange = MessagingController$15.$change;
		// With a patch installed, the dispatch replaces the whole body.
		if (localIncrementalChange != null)
			localIncrementalChange._access$dispatch("run.()V", new Object[] { this });
		else
			MessagingController.access$1200( this$0, val$account, val$messageIds, val$flag, val$newState, false);
	}

	public static Object access$super(MessagingController$15 o, String s, Object... os)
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
							s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/controller/MessagingController$15"));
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
	public final Account val$account;
	public final List val$messageIds;
	public final Flag val$flag;
	public final boolean val$newState;
}
