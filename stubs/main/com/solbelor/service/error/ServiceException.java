// Stand-in for the service clients' error: the ad and content servers can't be had here.
package com.solbelor.service.error;

public class ServiceException extends Exception
{
	public ServiceException(final String message)
	{
		super(message);
	}
}
