/*
 * Queues an expunge of one folder as a pending command for an account, then calls a second
 * controller step for that account. run builds a LocalStore.PendingCommand whose only argument is
 * the folder name. It passes the command to MessagingController.access$1000 and then calls
 * access$1100 with the same account. When the static Instant Run hook $change is set, the
 * constructor and run defer to the patch instead, and access$super with its super$ helpers lets a
 * patch call Object's methods on an instance.
 */
package com.dordalor.mail.controller;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.mail.Account;
import com.dordalor.mail.mailstore.LocalStore;

public class MessagingController$14  implements Runnable {
	/**
	 * Static and volatile, so a patch set from any thread is seen on the next constructor or run
	 * call; null means the code runs as written.
	 */
	public static transient volatile IncrementalChange $change;


	public MessagingController$14 (MessagingController messagingController, String folderName, Account account)
	{
		IncrementalChange change = MessagingController$14.$change;
		// The fields are assigned before the hook, so arguments a patch rewrites reach only the
		// init$body dispatch, not these fields.
		this$0 = messagingController;
		val$folderName = folderName;
		val$account = account;
		if (change != null)
		{
			// Instant Run hook: a patched class may rewrite the constructor arguments in place
			Object[] args = new Object[4];
			args[0] = args;
			args[1] =  messagingController;
			args[2] =  folderName;
			args[3] =  account;
			change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/controller/MessagingController;Ljava/lang/String;Lcom/dordalor/mail/Account;)Ljava/lang/Object;", args);
			messagingController = (MessagingController)args[1];
			folderName = (String)args[2];
			account = (Account)args[3];
		}
		if (change != null) {
			change._access$dispatch("init$body.(Lcom/dordalor/mail/controller/MessagingController$14;Lcom/dordalor/mail/controller/MessagingController;Ljava/lang/String;Lcom/dordalor/mail/Account;)V", new Object[] { this, messagingController, folderName, account });
		}
	}

	public void run()
	{
		IncrementalChange change = MessagingController$14.$change;
		// A patch replaces run entirely; the command below is built only without one.
		if (change != null)
			change._access$dispatch("run.()V", new Object[] { this });
		else {
			LocalStore.PendingCommand command = new LocalStore.PendingCommand();
			command.command = "com.dordalor.mail.MessagingController.expunge";
			// Exactly one argument, the folder name, which is stored even if null.
			command.arguments = new String[1];
			command.arguments[0] = val$folderName;
			// access$1000 receives the finished command before access$1100 is called; both get the
			// same controller and account.
			MessagingController.access$1000(this$0, val$account, command);
			MessagingController.access$1100( this$0, val$account);
		}
	}

	public static Object access$super(MessagingController$14 instance, String name, Object... args)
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
							name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/controller/MessagingController$14"));
			}
			return result;
		}
		catch (Throwable undeclared$) {
			// rethrow$ always throws, so this outer throw is never reached.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Throws thrown unchanged through an unchecked, erased cast, letting checked exceptions leave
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

	/**
	 * Set once in the constructor; run reads the folder name and account to build and pass the
	 * command.
	 */
	public final MessagingController this$0;
	public final String val$folderName;
	public final Account val$account;
}
