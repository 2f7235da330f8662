/*
 * Exposes the C2D_MESSAGE permission name as a string constant inside a nested class.
 */
package com.weltatra;

public final class Manifest 
{
	public static final class permission 
	{
		public static final String C2D_MESSAGE="com.weltatra.permission.C2D_MESSAGE";
	}
}
