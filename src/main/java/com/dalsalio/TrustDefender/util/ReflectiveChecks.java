package com.dalsalio.TrustDefender.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveChecks {
	static public int seedM = 1;
	static public int remoteValueB;
	static public int seedN = 2;

	public static int remoteValueA = 93;

	public static int getSeventyNine() {
		return 79;
	}

	public static int getOne() {
		return 1;
	}

	private static void runReflectiveCheck() {
		try {
			
			Class class1 = Class.forName(ClassNames.decodeWithMode("", 'b', '\u001b', '\0'));
			Method method1 = class1.getMethod(ClassNames.decode("", '~', '\u0005'));
			
			try {
				method1.invoke(null, new Object[0]);
			}
			catch (InvocationTargetException invocationtargetexception) {
				Throwable throwable = invocationtargetexception.getCause();
				throw throwable;
			}
			
			if (remoteValueA * (seedM + remoteValueA) % ReflectiveChecks.seedN == 0) {
				return;
			}
			
			Class class2 = Class.forName(ClassNames.decodeWithMode("", '\u00f9', '\u00f6', '\0'));
			Method method2 = class2.getMethod(ClassNames.decode("", 'D', '\u0001'));
			
			
			Object obj;
			obj = null;
			try {
				obj = method2.invoke(null, new Object[0]);
			}
			catch (InvocationTargetException invocationtargetexception) {
				Throwable throwable = invocationtargetexception.getCause();
				throw throwable;
			}
			remoteValueA = ((Integer) obj).intValue();
			ReflectiveChecks.seedM = 39;
		}
		catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	public static void initRemoteValues() throws Throwable {
		
		Class class1 = Class.forName(ClassNames.decode("", '\u00a3', '\0'));
		Method method1 = class1.getMethod(ClassNames.decode("", '\u00ea', '\0'));
		
		
		Object obj;
		obj = null;
		try {
			obj = method1.invoke(null, new Object[0]);
		}
		catch (InvocationTargetException invocationtargetexception) {
			Throwable throwable = invocationtargetexception.getCause();
			throw throwable;
		}
		
		Boolean boolean1 = (Boolean) obj;
		if (boolean1.booleanValue()) {
			
			Class class2 = Class.forName(ClassNames.decode("", '\u00fc', '\u0001'));
			Method method2 = class2.getDeclaredMethod(ClassNames.decodeWithMode("", '\u0080', '\u00cb', '\u0003'));
			
			try {
				method2.invoke(null, new Object[0]);
			}
			catch (InvocationTargetException invocationtargetexception) {
				Throwable throwable = invocationtargetexception.getCause();
				throw throwable;
			}
			
			if (remoteValueA * (seedM + remoteValueA) % ReflectiveChecks.seedN == remoteValueB) {
				return;
			}
			
			Class class3 = Class.forName(ClassNames.decode("", '\u00d4', '\u0005'));
			Method method3 = class3.getMethod(ClassNames.decodeWithMode("", '\u00bc', 'Z', '\u0002'));
			
			
			Object obj1;
			obj1 = null;
			try {
				obj1 = method3.invoke(null, new Object[0]);
			}
			catch (InvocationTargetException invocationtargetexception) {
				Throwable throwable = invocationtargetexception.getCause();
				throw throwable;
			}
			remoteValueA = ((Integer) obj1).intValue();
			
			Class class4 = Class.forName(ClassNames.decodeWithMode("", '\u00dc', '\u00c2', '\0'));
			Method method4 = class4.getMethod(ClassNames.decode("", '9', '\u0005'));
			
			
			Object obj2;
			obj2 = null;
			try {
				obj2 = method4.invoke(null, new Object[0]);
			}
			catch (InvocationTargetException invocationtargetexception) {
				Throwable throwable = invocationtargetexception.getCause();
				throw throwable;
			}
			remoteValueB = ((Integer) obj2).intValue();
		}
		else {
			
			Class class2 = Class.forName(ClassNames.decode("", '(', '\0'));
			Method method2 = class2.getDeclaredMethod(ClassNames.decodeWithMode("", '\n', '\u00fc', '\u0001'));
			
			
			try {
				method2.invoke(null, new Object[0]);
			}
			catch (InvocationTargetException invocationtargetexception) {
				Throwable throwable = invocationtargetexception.getCause();
				throw throwable;
			}
		}
	}

	private static void loadRemoteValueA() throws Throwable {
		if (remoteValueA * (seedM + remoteValueA) % ReflectiveChecks.seedN == remoteValueB) {
			return;
		}
		Class class1 = Class.forName(ClassNames.decode("", ' ', '\0'));
		Method method = class1.getMethod(ClassNames.decodeWithMode("", '\u00e3', '?', '\u0002'));
		
		
		Object obj;
		obj = null;
		try {
			obj = method.invoke(null, new Object[0]);
		}
		catch (InvocationTargetException invocationtargetexception) {
			Throwable throwable = invocationtargetexception.getCause();
			throw throwable;
		}
		remoteValueA = ((Integer) obj).intValue();
		
		Class class2 = Class.forName(ClassNames.decodeWithMode("", '\u00b7', '\u00b4', '\0'));
		Method method2 = class2.getMethod(ClassNames.decodeWithMode("", '\u00e3', 'N', '\0'));
		
		
		Object obj1;
		obj1 = null;
		try {
			obj1 = method2.invoke(null, new Object[0]);
		}
		catch (InvocationTargetException invocationtargetexception) {
			Throwable throwable = invocationtargetexception.getCause();
			throw throwable;
		}
		remoteValueB = ((Integer) obj1).intValue();
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		throw (T) throwable;
	}

}
