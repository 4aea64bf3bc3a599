package com.ibm.as400ad.webfacing.runtime.view.def;

import com.ibm.as400ad.webfacing.runtime.view.AIDKeyDictionary;

import java.io.Serializable;

/**
 * A command key of the screens: its name (see AIDKeyDictionary), AID byte and label, and where
 * the application sends it instead of to the host when it is overridden.
 */
public class AIDKey implements Serializable, Cloneable
{
	private final String keyName;
	private final Byte keyCode;
	private String keyLabel;
	private boolean isOverriden;
	private String overridingURI;
	private String overridingTarget;

	public AIDKey(String keyName, String keyLabel)
	{
		this.keyName = keyName;
		this.keyCode = Byte.valueOf(AIDKeyDictionary.getKeyCode(keyName));
		this.keyLabel = keyLabel;
	}

	/** The key goes to the URI, in the target frame, shown with the label. */
	public void setOverridingInfo(String uri, String target, String label)
	{
		isOverriden = true;
		overridingURI = uri;
		overridingTarget = target;
		keyLabel = label;
	}

	public void setIsOverriden(boolean isOverriden)
	{
		this.isOverriden = isOverriden;
	}

	public boolean isOverriden()
	{
		return isOverriden;
	}

	public void setOverridingURI(String uri)
	{
		overridingURI = uri;
	}

	public String getOverridingURI()
	{
		return overridingURI;
	}

	public String getOverridingTarget()
	{
		return overridingTarget;
	}

	public String getKeyName()
	{
		return keyName;
	}

	public Byte getKeyCode()
	{
		return keyCode;
	}

	public String getKeyLabel()
	{
		return keyLabel;
	}

	public Object clone()
	{
		try
		{
			return super.clone();
		} catch (CloneNotSupportedException e)
		{
			throw new InternalError(e);
		}
	}
}
