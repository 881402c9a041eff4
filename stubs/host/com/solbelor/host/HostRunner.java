// Stands in for the device's part of the host: a Robolectric runner whose sandbox also loads the
// EGL/GL classes (javax.microedition.khronos), so ShadowEglContext can hand the engine a stand-in
// EGL. Nothing is rendered.
package com.solbelor.host;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

public class HostRunner extends RobolectricTestRunner
{
	private static final String	KHRONOS	= "javax.microedition.khronos.";

	public HostRunner(final Class<?> testClass) throws InitializationError
	{
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(final FrameworkMethod method)
	{
		final InstrumentationConfiguration.Builder b = new InstrumentationConfiguration.Builder(
				super.createClassLoaderConfig(method));
		b.addInstrumentedPackage(KHRONOS);
		b.addInstrumentedPackage("com.google.android.gles_jni.");
		return new HostConfiguration(b);
	}

	private static final class HostConfiguration extends InstrumentationConfiguration
	{
		HostConfiguration(final Builder b)
		{
			super(b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages, b.instrumentedClasses,
					b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument, b.packagesToNotInstrument,
					b.classesToNotInstrumentRegex);
		}

		@Override
		public boolean shouldAcquire(final String name)
		{
			return name.startsWith(KHRONOS) || super.shouldAcquire(name);
		}
	}
}
