package com.ibm.as400ad.util;

/**
* Used internally by the Subfile class to describe subfile column(s),  and can be used by the field cells
* to determine exactly what & how what they should paint themselves.
*/ 

public class SubfileColumnDefinition
{
	protected String str_Heading1;
	protected String str_Heading2;
	protected String str_Heading3;
	protected boolean b_Hidden = false;

public SubfileColumnDefinition(String heading1, String heading2, String heading3, boolean b_Hide)
{
	// Null headings become empty strings, so the heading painter can call length() without
	// checking for null.
	if (heading1 != null)
		str_Heading1 = new String(heading1);
	else
		str_Heading1 = new String("");
	if (heading2 != null)
		str_Heading2 = new String(heading2);
	else
		str_Heading2 = new String("");
	if (heading3 != null)
		str_Heading3 = new String(heading3);
	else
		str_Heading3 = new String("");

	b_Hidden = b_Hide;
}
}
