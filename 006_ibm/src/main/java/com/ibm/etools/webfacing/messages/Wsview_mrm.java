/*
 * Fixed strings that the settings view writes and reads back, held in public static String fields
 * that Eclipse's NLS fills from the wsview_mrm bundle at class load. Because these values are
 * matched as text, editing one in the properties file changes both what is written and what is
 * recognised when read. A translated label changes only what is shown.
 */
package com.ibm.etools.webfacing.messages;

import org.eclipse.osgi.util.NLS;

/**
 * The names that the Web Settings view writes and reads: command keys, DDS keywords and markers; not translated. Read from wsview_mrm.properties.
 */
public class Wsview_mrm extends NLS
{
	/**
	 * NLS resolves this bundle per locale like any other, so a locale-specific variant of the file
	 * would override these values.
	 */
	private static final String BUNDLE_NAME = "com.ibm.etools.webfacing.messages.wsview_mrm";

	public static String static_attropen;
	/**
	 * Twenty-four numbered fields, ca01 to ca24. Each needs its own key, so adding a number means
	 * adding both a field and a key.
	 */
	public static String static_ca01;
	public static String static_ca02;
	public static String static_ca03;
	public static String static_ca04;
	public static String static_ca05;
	public static String static_ca06;
	public static String static_ca07;
	public static String static_ca08;
	public static String static_ca09;
	public static String static_ca10;
	public static String static_ca11;
	public static String static_ca12;
	public static String static_ca13;
	public static String static_ca14;
	public static String static_ca15;
	public static String static_ca16;
	public static String static_ca17;
	public static String static_ca18;
	public static String static_ca19;
	public static String static_ca20;
	public static String static_ca21;
	public static String static_ca22;
	public static String static_ca23;
	public static String static_ca24;
	/**
	 * A second series of twenty-four, cf01 to cf24, laid out like the ca series.
	 */
	public static String static_cf01;
	public static String static_cf02;
	public static String static_cf03;
	public static String static_cf04;
	public static String static_cf05;
	public static String static_cf06;
	public static String static_cf07;
	public static String static_cf08;
	public static String static_cf09;
	public static String static_cf10;
	public static String static_cf11;
	public static String static_cf12;
	public static String static_cf13;
	public static String static_cf14;
	public static String static_cf15;
	public static String static_cf16;
	public static String static_cf17;
	public static String static_cf18;
	public static String static_cf19;
	public static String static_cf20;
	public static String static_cf21;
	public static String static_cf22;
	public static String static_cf23;
	public static String static_cf24;
	public static String static_clear;
	public static String static_date;
	public static String static_enter;
	/**
	 * The f fields are sorted as strings, so f10 to f19 sit between f1 and f2. NLS matches fields
	 * by name, so the order of declaration has no effect.
	 */
	public static String static_f1;
	public static String static_f10;
	public static String static_f11;
	public static String static_f12;
	public static String static_f13;
	public static String static_f14;
	public static String static_f15;
	public static String static_f16;
	public static String static_f17;
	public static String static_f18;
	public static String static_f19;
	public static String static_f2;
	public static String static_f20;
	public static String static_f21;
	public static String static_f22;
	public static String static_f23;
	public static String static_f24;
	public static String static_f3;
	public static String static_f4;
	public static String static_f5;
	public static String static_f6;
	public static String static_f7;
	public static String static_f8;
	public static String static_f9;
	public static String static_help;
	public static String static_home;
	public static String static_logoff;
	public static String static_msg;
	public static String static_pagedown;
	public static String static_pageup;
	public static String static_print;
	public static String static_prmsize;
	public static String static_rolldown;
	public static String static_rollup;
	public static String static_secsize;
	public static String static_system;
	public static String static_time;
	public static String static_user;

	static
	{
		// Runs when the class is first used, so every field read afterwards holds its bundle
		// value. A field whose key is missing from the file gets a text from NLS naming the
		// missing message, not null.
		NLS.initializeMessages(BUNDLE_NAME, Wsview_mrm.class);
	}
}
