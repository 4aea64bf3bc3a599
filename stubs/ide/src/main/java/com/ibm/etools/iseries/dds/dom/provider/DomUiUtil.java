/*
 * Stand-in for the IDE's DDS model UI: the labels of the model's statements.
 */
package com.ibm.etools.iseries.dds.dom.provider;

import com.ibm.etools.iseries.dds.dom.Record;
import com.ibm.etools.iseries.dds.dom.dev.DspfConstant;
import com.ibm.etools.iseries.dds.dom.dev.DspfField;
import com.ibm.etools.iseries.dds.dom.dev.DspfFileLevel;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;

public class DomUiUtil {

    public static ILabelProvider getLabelProvider() {
        return new LabelProvider() {
            public String getText(Object element) {
                if (element instanceof Record)
                    return ((Record) element).getName();
                if (element instanceof DspfField)
                    return ((DspfField) element).getName();
                if (element instanceof DspfConstant)
                    return "'" + ((DspfConstant) element).getDisplayedText() + "'";
                if (element instanceof DspfFileLevel)
                    return FileLevelItemProvider.getSourceFileText(((DspfFileLevel) element).getModel().getSourceFileInfo());
                return super.getText(element);
            }
        };
    }
}
