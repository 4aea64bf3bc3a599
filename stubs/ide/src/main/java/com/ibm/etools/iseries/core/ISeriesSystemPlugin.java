/*
 * Stand-in for the IDE's IBM i plug-in, which gives the images of libraries, files and members.
 * Its images are shapes drawn in the colour of their kind.
 */
package com.ibm.etools.iseries.core;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.RGB;

public class ISeriesSystemPlugin {

    private static final ISeriesSystemPlugin instance = new ISeriesSystemPlugin();

    public static ISeriesSystemPlugin getDefault() {
        return instance;
    }

    public ImageDescriptor getImageDescriptor(String id) {
        RGB colour = IISeriesConstants.ICON_NFS_OBJ_TYPE_LIBRARY_ID.equals(id) ? new RGB(160, 110, 40)
                : IISeriesConstants.ICON_NFS_OBJ_TYPE_PFSRC_ID.equals(id) ? new RGB(40, 90, 170) : new RGB(60, 140, 60);
        ImageData data = new ImageData(16, 16, 1, new PaletteData(new RGB[] { new RGB(255, 255, 255), colour }));
        for (int y = 2; y < 14; y++)
            for (int x = 3; x < 13; x++)
                data.setPixel(x, y, 1);
        data.transparentPixel = 0;
        return ImageDescriptor.createFromImageDataProvider(zoom -> data);
    }
}
