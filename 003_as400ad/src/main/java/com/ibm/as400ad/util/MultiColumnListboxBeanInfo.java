package com.ibm.as400ad.util;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.SimpleBeanInfo;

public class MultiColumnListboxBeanInfo extends SimpleBeanInfo {
	/**
	 * The descriptor is built once per instance; each class is looked up only on first use and
	 * then kept in the static cache fields below.
	 */
	private BeanDescriptor beanDescriptor =
		new BeanDescriptor(
			(multiColumnListboxClass != null)
				? multiColumnListboxClass
				: (multiColumnListboxClass = loadClass("com.ibm.as400ad.util.MultiColumnListbox")),
			(mclbCustomizerClass != null)
				? mclbCustomizerClass
				: (mclbCustomizerClass = loadClass("com.ibm.as400ad.util.MCLBCustomizer")));
	/**
	 * Gets the bean´s <code>BeanDescriptor</code>s.
	 *
	 * @return BeanDescriptor describing the editable properties
	 * of this bean.  May return null if the information should be
	 * obtained by automatic analysis.
	 */
	public BeanDescriptor getBeanDescriptor() {
		return beanDescriptor;
	}

	/**
	 * Gets the bean´s icons.
	 *
	 * @param iconKind kind of icon requested.
	 * @return An image object representing the requested icon.
	 * May return null if no suitable icon is available.
	 */
	public java.awt.Image getIcon(int iconKind) {
		// Only the four standard icon kinds get an image; any other value yields null so the
		// builder can fall back to its own icon.
		switch (iconKind) {
			case ICON_COLOR_16x16 :
				return loadImage("MCLBIconColor16.gif");
			case ICON_COLOR_32x32 :
				return loadImage("MCLBIconColor32.gif");
			case ICON_MONO_16x16 :
				return loadImage("MCLBIconMono16.gif");
			case ICON_MONO_32x32 :
				return loadImage("MCLBIconMono32.gif");
			default :
				return null;
		}
	}

	/**
	 * Load a class by name.
	 */
	static Class loadClass(String name) {
		try {
			// A missing class is rethrown as NoClassDefFoundError, an Error, so a field
			// initializer can call this without declaring a checked exception.
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Classes cached by the implementation.
	 */
	static Class multiColumnListboxClass;
	static Class mclbCustomizerClass;
}
