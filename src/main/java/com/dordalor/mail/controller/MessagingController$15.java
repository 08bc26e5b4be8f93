/*
 * Applies a flag change to a list of message ids for one account by handing the captured values to
 * MessagingController.access$1200, with false as a final extra argument. run first checks the
 * static Instant Run hook $change and, when it is set, lets the patch do the whole call. The
 * constructor uses the same hook, boxing the boolean state so it fits the Object array a patch
 * receives. access$super and its super$ helpers let a patch call Object's methods on an instance.
 */
package com.dordalor.mail.controller;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.fsck.k9.mail.Flag;
import com.dordalor.mail.Account;

import java.util.List;

public class MessagingController$15  implements Runnable {
	/**
	 * Static and volatile, so a patch set from any thread is seen on the next constructor or run
	 * call; null means the code runs as written.
	 */
	public static transient volatile IncrementalChange $change;


	public MessagingController$15 (MessagingController messagingController, Account account, List messageIds, Flag flag, boolean newState)
	{
		IncrementalChange change = MessagingController$15.$change;
		// The fields are assigned before the hook, so arguments a patch rewrites reach only the
		// init$body dispatch, not these fields.
		this$0 = messagingController;
		val$account = account;
		val$messageIds = messageIds;
		val$flag = flag;
		val$newState = newState;
		if (change != null)
		{
			// Instant Run hook: a patched class may rewrite the constructor arguments in place
			Object[] args = new Object[6];
			args[0] = args;
			args[1] =  messagingController;
			args[2] =  account;
			args[3] =  messageIds;
			args[4] =  flag;
			// The boolean is boxed to fit the Object array and unboxed after the dispatch, so a
			// patch that leaves null in this slot causes a NullPointerException.
			args[5]= new Boolean( newState);
			change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;Ljava/util/List;Lcom/fsck/k9/mail/Flag;Z)Ljava/lang/Object;", args);
			messagingController = (MessagingController)args[1];
			account = (Account)args[2];
			messageIds = (List)args[3];
			flag = (Flag)args[4];
			newState = ((Boolean)args[5]).booleanValue();
		} 
		if (change != null) {
			change._access$dispatch("init$body.(Lcom/dordalor/mail/controller/MessagingController$15;Lcom/dordalor/mail/controller/MessagingController;Lcom/dordalor/mail/Account;Ljava/util/List;Lcom/fsck/k9/mail/Flag;Z)V", new Object[] { this, messagingController, account, messageIds, flag, new Boolean( newState) });
		}
	}

	public void run()
	{
		IncrementalChange change = MessagingController$15.$change;
		// With no patch, every captured value goes to access$1200 unchanged, with the list passed
		// as the same object, and the last argument is always false.
		if (change != null)
			change._access$dispatch("run.()V", new Object[] { this });
		else
			MessagingController.access$1200( this$0, val$account, val$messageIds, val$flag, val$newState, false);
	}

	public static Object access$super(MessagingController$15 instance, String name, Object... args)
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
							name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/controller/MessagingController$15"));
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

	public final MessagingController this$0; 
	public final Account val$account;
	/**
	 * A raw List, so nothing here checks the element type; it is the caller's list itself, not a
	 * copy.
	 */
	public final List val$messageIds;
	public final Flag val$flag;
	/**
	 * true or false as given to the constructor; run forwards it unchanged.
	 */
	public final boolean val$newState;
}
