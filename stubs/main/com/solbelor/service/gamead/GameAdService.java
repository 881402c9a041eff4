// Stand-in for the ad server's client: the ad server can't be had here. It answers "no ad"
// (version 0) unless a test hands it an ad with serve.
package com.solbelor.service.gamead;

import com.solbelor.service.error.ServiceException;
import com.solbelor.service.gamead.model.GameAdInfo;

public class GameAdService
{
	public static final GameAdService	client	= new GameAdService();

	private volatile GameAdInfo			served;

	public GameAdInfo fetchAdInfo(final boolean portrait) throws ServiceException
	{
		final GameAdInfo info = this.served;
		return info != null ? info : new GameAdInfo();
	}

	/** For tests: the ad that the next fetches answer with (null: no ad). */
	public void serve(final GameAdInfo info)
	{
		this.served = info;
	}
}
