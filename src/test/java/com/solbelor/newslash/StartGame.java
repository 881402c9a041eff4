package com.solbelor.newslash;

import com.solbelor.host.HostRunner;
import com.solbelor.host.ShadowEglContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program: mvn -q test -Dtest=StartGame -Dsurefire.failIfNoSpecifiedTests=false
 * -Dtaps="245,362;back" (screen pixels of a 480x854 screen, y downward; "back" is the Back key;
 * "x1,y1>x2,y2" is a drag). After the start and each input it prints what the program shows.
 */
@RunWith(HostRunner.class)
@Config(shadows = ShadowEglContext.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGame
{
	@Test
	public void start()
	{
		final GameHost host = new GameHost();
		host.start();
		System.out.println("== started\n" + host.describe());
		final String taps = System.getProperty("taps", "");
		for (final String input : taps.split(";"))
		{
			if (input.trim().isEmpty())
				continue;
			if (input.trim().equals("back"))
				host.back();
			else if (input.contains(">"))
			{
				final String[] ends = input.split(">");
				final String[] a = ends[0].split(","), b = ends[1].split(",");
				host.drag(Float.parseFloat(a[0].trim()), Float.parseFloat(a[1].trim()), Float.parseFloat(b[0].trim()),
						Float.parseFloat(b[1].trim()), 10);
			}
			else
			{
				final String[] xy = input.split(",");
				host.tap(Float.parseFloat(xy[0].trim()), Float.parseFloat(xy[1].trim()));
			}
			host.run(1500);
			System.out.println("== after " + input.trim() + "\n" + host.describe());
		}
		host.gameController.pause();
	}
}
