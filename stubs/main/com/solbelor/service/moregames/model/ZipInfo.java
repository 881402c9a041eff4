// Stand-in for the content server's answer model: the content server can't be had here.
package com.solbelor.service.moregames.model;

public class ZipInfo
{
	public int		versionCode;
	public String	fileName	= "";
	public String	link		= "";
}
