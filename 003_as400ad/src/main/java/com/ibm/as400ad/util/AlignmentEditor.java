/*
 * JavaBeans property editor that shows and parses Alignment values through their TAGS names.
 */
package com.ibm.as400ad.util;

public class AlignmentEditor extends java.beans.PropertyEditorSupport {

	private Alignment fAlignment;

	public void setValue(Object value) {
		fAlignment = (Alignment) value;
	}
	public Object getValue() {
		return fAlignment;
	}
 	public String getJavaInitializationString() {
		// Gives, for example, "com.ibm.as400ad.util.Alignment.CENTER".
		return fAlignment.getClass().getName()+'.'+getAsText();
	}
 	public String getAsText() {
		return Alignment.TAGS[fAlignment.getValue()];
	}
	public void setAsText(String text) throws IllegalArgumentException {
		for (int i=0;i<Alignment.TAGS.length;i++) {
			// Matching is exact and case-sensitive. Only a match changes the value and fires a
			// change event.
			if (Alignment.TAGS[i].equals(text)) {
				fAlignment = Alignment.ALIGNMENTS[i];
				firePropertyChange();
				return;
			}
		}
		throw new IllegalArgumentException();
	}
	public String[] getTags() {
		return Alignment.TAGS;
	}
}
