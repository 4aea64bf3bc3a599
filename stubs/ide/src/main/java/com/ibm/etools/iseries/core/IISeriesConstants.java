/*
 * Stand-in for the IDE's ids of the IBM i images.
 */
package com.ibm.etools.iseries.core;

public interface IISeriesConstants {

    String ICON_NFS_OBJ_TYPE_LIBRARY_ID = "library";
    String ICON_NFS_OBJ_TYPE_PFSRC_ID = "sourcefile";
    String ICON_NFS_MBR_TYPE_SRC_ID = "member";
}
