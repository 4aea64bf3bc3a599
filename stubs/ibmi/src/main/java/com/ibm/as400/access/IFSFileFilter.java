/*
 * Stand-in for the IBM i client API interface com.ibm.as400.access.IFSFileFilter: chooses the
 * entries that IFSFile.list returns.
 */
package com.ibm.as400.access;

public interface IFSFileFilter {

    boolean accept(IFSFile file);
}
