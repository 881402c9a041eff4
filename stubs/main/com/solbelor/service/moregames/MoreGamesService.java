// Stand-in for the more-games content server's client: the server can't be had here. It answers
// "nothing new" (versionCode 0) unless a test hands it a package with serve.
package com.solbelor.service.moregames;

import com.solbelor.service.error.ServiceException;
import com.solbelor.service.moregames.model.ZipInfo;

public class MoreGamesService
{
	public static final MoreGamesService	client	= new MoreGamesService();

	private volatile ZipInfo				served;

	public ZipInfo fetchZipInfo(final String deviceId, final String locale, final String country,
			final int apiLevel, final String packageName) throws ServiceException
	{
		final ZipInfo info = this.served;
		return info != null ? info : new ZipInfo();
	}

	/** For tests: the package that the next fetches answer with (null: nothing new). */
	public void serve(final ZipInfo info)
	{
		this.served = info;
	}
}
