package com.ibm.as400ad.util;

/**
* Used internally by the Subfile class to describe subfile column(s),  and can be used by the field cells
* to determine exactly what & how what they should paint themselves.
*/ 

public class SubfileColumn
{
	/**
	 * Pairs the heading definition with the field object shared by every cell in this column.
	 */
	protected SubfileColumnDefinition column_Definition = null;
	protected AS400Field as400_Field = null;
}
