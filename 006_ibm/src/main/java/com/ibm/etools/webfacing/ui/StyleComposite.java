package com.ibm.etools.webfacing.ui;

import com.ibm.etools.webfacing.stylesview.StyleUtil;

import java.io.File;
import java.util.Arrays;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.List;

/**
 * Chooses the style of a new project's pages: the web site style, or a classic style from the
 * list of the styles of the project's kind. The page is told of each choice (RB_USE_WEBSITE,
 * RB_USE_CLASSIC, STYLES_LISTBOX).
 */
public class StyleComposite extends Composite
{
	public static final Object RB_USE_WEBSITE = "website"; //$NON-NLS-1$
	public static final Object RB_USE_CLASSIC = "classic"; //$NON-NLS-1$
	public static final Object STYLES_LISTBOX = "styles"; //$NON-NLS-1$

	private final List styles;

	public StyleComposite(Composite parent, int style, boolean allowWebsite, String projectType, final ICompositeHelper helper)
	{
		super(parent, style);
		setLayout(new GridLayout(1, false));
		final Button website = new Button(this, SWT.RADIO);
		website.setText("Web site style"); //$NON-NLS-1$
		website.setData(RB_USE_WEBSITE);
		website.setEnabled(allowWebsite);
		final Button classic = new Button(this, SWT.RADIO);
		classic.setText("Classic style"); //$NON-NLS-1$
		classic.setData(RB_USE_CLASSIC);
		classic.setSelection(true);
		styles = new List(this, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
		styles.setLayoutData(new GridData(GridData.FILL_BOTH));
		styles.setData(STYLES_LISTBOX);
		// no styles folder: an empty list
		String[] names = new File(StyleUtil.getStyleDirectory(projectType)).list((dir, name) -> new File(dir, name).isDirectory());
		if (names != null)
		{
			Arrays.sort(names);
			styles.setItems(names);
		}
		website.addListener(SWT.Selection, e -> {
			if (website.getSelection())
				helper.textChanged(website);
		});
		classic.addListener(SWT.Selection, e -> {
			if (classic.getSelection())
				helper.textChanged(classic);
		});
		styles.addListener(SWT.Selection, e -> helper.textChanged(styles));
	}

	/** Selects the style in the list when the list has it. */
	public void selectStyle(String name)
	{
		int index = styles.indexOf(name);
		if (index >= 0)
			styles.select(index);
	}
}
