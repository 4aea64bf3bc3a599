package com.ibm.etools.webfacing.wsview;

import com.ibm.etools.iseries.dds.dom.DdsStatement;
import com.ibm.etools.iseries.dds.dom.impl.WebSettingContainer;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * The viewer of the Web Settings view: a header with the selected DDS statement, a tree of the
 * categories of web settings that apply to it, and the page of the category chosen in the tree.
 * The images of the tree mark a category without settings (0), with settings (1) and one whose
 * settings are not valid (2).
 */
public class WSViewer
{
	public static Image[] images;
	/** The colours of the pages: a page's background (0) and a cell being edited (1). */
	public static Color[] colors;
	/** How a script's line ends and tabs are written in a web setting, and how the system writes them. */
	public static final String wsNewline = "%NL%", wsTab = "%TAB%"; //$NON-NLS-1$ //$NON-NLS-2$
	public static final String systemNewline = System.getProperty("line.separator"), systemTab = "\t"; //$NON-NLS-1$ //$NON-NLS-2$

	public boolean hasFocus;
	/** The web settings of the selected statement. */
	public WebSettingContainer wsc;

	private final WSViewPart part;
	private final Composite top;
	private final Label header;
	private final Tree wsTree;
	private final Composite stack;
	private final List<IWSCategory> categories = new ArrayList<IWSCategory>();
	private DdsStatement statement;

	public WSViewer(Composite parent, WSViewPart part)
	{
		this.part = part;
		Display display = parent.getDisplay();
		if (images == null)
		{
			images = new Image[] { square(display, SWT.COLOR_GRAY), square(display, SWT.COLOR_DARK_GREEN), square(display, SWT.COLOR_RED) };
			colors = new Color[] { display.getSystemColor(SWT.COLOR_WIDGET_BACKGROUND), display.getSystemColor(SWT.COLOR_LIST_BACKGROUND) };
		}
		top = new Composite(parent, SWT.NONE);
		top.setLayout(new GridLayout(1, false));
		header = new Label(top, SWT.NONE);
		header.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		SashForm sash = new SashForm(top, SWT.HORIZONTAL);
		sash.setLayoutData(new GridData(GridData.FILL_BOTH));
		wsTree = new Tree(sash, SWT.SINGLE | SWT.BORDER);
		stack = new Composite(sash, SWT.NONE);
		stack.setLayout(new StackLayout());
		sash.setWeights(new int[] { 1, 3 });
		wsTree.addListener(SWT.Selection, e -> show((IWSCategory) e.item.getData()));
	}

	private static Image square(Display display, int colour)
	{
		Image image = new Image(display, 12, 12);
		GC gc = new GC(image);
		gc.setBackground(display.getSystemColor(colour));
		gc.fillRectangle(2, 2, 8, 8);
		gc.dispose();
		return image;
	}

	private void show(IWSCategory category)
	{
		if (category == null)
			return;
		((StackLayout) stack.getLayout()).topControl = category.getComposite();
		stack.layout();
	}

	public Control getControl()
	{
		return top;
	}

	/** Where the categories make their pages. */
	public Composite getComposite()
	{
		return stack;
	}

	public Composite getStack()
	{
		return stack;
	}

	public Tree getWsTree()
	{
		return wsTree;
	}

	public DdsStatement getStatement()
	{
		return statement;
	}

	public void setStatement(DdsStatement statement)
	{
		reset(true);
		this.statement = statement;
		wsc = new WebSettingContainer(statement.getAnnotationContainer());
	}

	public void setText(String text)
	{
		header.setText(text);
	}

	public void setImage(Image image)
	{
		header.setImage(image);
	}

	/** Adds the category of the number (see WSCategory); a number without a page of its own adds nothing. */
	public void add(int category)
	{
		IWSCategory page;
		switch (category)
		{
			case WSCategory.KEY_LABELS_CATEGORY:
				page = new WSKeyLabelsCategory(this);
				break;
			case WSCategory.INSERT_SCRIPT_CATEGORY:
				page = new WSInsertScriptCategory(this);
				break;
			case WSCategory.DISPLAY_SIZE_CATEGORY:
				page = new WSDisplaySizeCategory(this);
				break;
			case WSCategory.IMAGE_CATEGORY:
				page = new WSImageCategory(this);
				break;
			case WSCategory.SEND_HIDDEN_CATEGORY:
				page = new WSSendHiddenCategory(this);
				break;
			default:
				return;
		}
		page.create();
		page.addListeners();
		TreeItem item = new TreeItem(wsTree, SWT.NONE);
		item.setText(page.getName());
		item.setImage(images[0]);
		item.setData(page);
		page.setTreeItem(item);
		categories.add(page);
	}

	/** Shows the statement's web settings in all the categories, named as loading named them, and the first category's page. */
	public void load()
	{
		for (IWSCategory category : categories)
		{
			category.load();
			category.getTreeItem().setText(category.getName());
		}
		if (!categories.isEmpty())
		{
			wsTree.setSelection(categories.get(0).getTreeItem());
			show(categories.get(0));
		}
	}

	public void enable()
	{
		for (IWSCategory category : categories)
			category.enable();
	}

	public void disable()
	{
		for (IWSCategory category : categories)
			category.disable(false);
	}

	/** Drops the categories; unless keeping the header, the statement is dropped too. */
	public void reset(boolean keepHeader)
	{
		for (IWSCategory category : categories)
		{
			category.dispose();
			if (category.getComposite() != null && !category.getComposite().isDisposed())
				category.getComposite().dispose();
		}
		categories.clear();
		wsTree.removeAll();
		((StackLayout) stack.getLayout()).topControl = null;
		if (!keepHeader)
		{
			statement = null;
			wsc = null;
			header.setText(""); //$NON-NLS-1$
			header.setImage(null);
		}
	}

	public void setUndoCheckpoint()
	{
		part.setUndoCheckpoint();
	}

	public void freeResources()
	{
		reset(false);
		top.dispose();
	}
}
