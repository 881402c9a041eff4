// Stand-in for the ad server's answer model: the ad server can't be had here.
package com.solbelor.service.gamead.model;

import java.util.ArrayList;
import java.util.List;

public class GameAdInfo
{
	public int		version;
	public int		imageCount;
	public List		imageUrls	= new ArrayList();
	/** The advertised game's package name. */
	public String	marketLink	= "";
}
