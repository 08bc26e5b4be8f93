/*
 * Queues a bulk flag change as a pending command for one account, then calls a second controller
 * step for that account. run builds a LocalStore.PendingCommand named setFlagBulk whose string
 * arguments hold the folder, new state and flag ahead of every uid. It hands that command to
 * MessagingController.access$1000 and then calls access$1100 for the same account. When the static
 * Instant Run hook $change is set, the constructor and run defer to the patch instead, and
 * access$super with its super$ helpers lets a patch call Object's methods on an instance.
 */
package com.dordalor.mail.controller;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.mail.Account;
import com.dordalor.mail.mailstore.LocalStore;

public class MessagingController$13  implements Runnable {
	/**
	 * Static and volatile, so a patch set from any thread is seen on the next constructor or run
	 * call; null means the code runs as written.
	 */
	public static transient volatile IncrementalChange $change;


	public MessagingController$13 (MessagingController messagingController, String[] uids, String folderName, String newState, String flag, Account account)
	{
		IncrementalChange change = MessagingController$13.$change;
		// The fields are assigned before the hook, so arguments a patch rewrites reach only the
		// init$body dispatch, not these fields.
		this$0 = messagingController;
		val$uids = uids;
		val$folderName = folderName;
		val$newState = newState;
		val$flag = flag;
		val$account = account;
		if (change != null)
		{
			// Instant Run hook: a patched class may rewrite the constructor arguments in place
			Object[] args = new Object[7];
			args[0] = args;
			args[1] =  messagingController;
			args[2] =  uids;
			args[3] =  folderName;
			args[4] =  newState;
			args[5] =  flag;
			args[6] =  account;
			change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/controller/MessagingController;[Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/dordalor/mail/Account;)Ljava/lang/Object;", args);
			messagingController = (MessagingController)args[1];
			uids = (String[])args[2];
			folderName = (String)args[3];
			newState = (String)args[4];
			flag = (String)args[5];
			account = (Account)args[6];
		}
		if (change != null) {
			change._access$dispatch("init$body.(Lcom/dordalor/mail/controller/MessagingController$13;Lcom/dordalor/mail/controller/MessagingController;[Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/dordalor/mail/Account;)V", new Object[] { this, messagingController, uids, folderName, newState, flag, account });
		}
	}

	public void run()
	{
		IncrementalChange change = MessagingController$13.$change;
		// A patch replaces run entirely; the command below is built only when no patch is
		// installed.
		if (change != null)
			change._access$dispatch("run.()V", new Object[] { this });
		else {
			LocalStore.PendingCommand command = new LocalStore.PendingCommand();
			command.command = "com.dordalor.mail.MessagingController.setFlagBulk";
			// A null val$uids fails here with NullPointerException before anything is queued.
			// Layout is [folder, newState, flag, uid...]. With 2 uids the array has 5 slots and
			// the uids sit at indices 3 and 4; with no uids it has just 3.
			command.arguments = new String[val$uids.length + 3];
			// A null folder, state or flag is stored as null; nothing here checks them.
			command.arguments[0] = val$folderName;
			command.arguments[1] = val$newState;
			command.arguments[2] = val$flag;
			// Copies the uids in their given order; a duplicate uid is copied twice, since nothing
			// filters them.
			System.arraycopy(val$uids, 0, command.arguments, 3, val$uids.length);
			// The command is fully filled before it is handed over. access$1000 runs before
			// access$1100, and both get the same controller and account.
			MessagingController.access$1000( this$0, val$account, command);
			MessagingController.access$1100( this$0, val$account);
		}
	}

	public static Object access$super(MessagingController$13 instance, String name, Object... args)
	{
		try {
			Object result;
			// Switches on name.hashCode(). An unknown hash throws InstantReloadException naming it,
			// its hash and this class; void calls yield null and primitives come back boxed.
			switch (name.hashCode()) {
				case -2128160755:
					result = instance.super$toString();
					break;
				case -1600833221:
					// args must hold two Numbers, timeout then nanos, or a ClassCastException is
					// raised and rethrown as is.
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
							name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/controller/MessagingController$13"));
			}
			return result;
		}
		catch (Throwable undeclared$) {
			// rethrow$ always throws, so this outer throw is never reached.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Throws thrown unchanged through an unchecked, erased cast, so checked exceptions leave
	 * access$super undeclared; the return type lets callers write throw rethrow$(x).
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

	/**
	 * Each super$ helper reaches Object's version through super; access$super is the only caller
	 * shown.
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

	public final MessagingController this$0;
	/**
	 * Holds the caller's array itself, not a copy, so changes made to that array before run
	 * executes show up in the queued command.
	 */
	public final String[] val$uids;
	public final String val$folderName;
	public final String val$newState;
	public final String val$flag;
	public final Account val$account;
}
