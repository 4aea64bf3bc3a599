/*
 * Parses a template file into a Vector of TemplateFileStruct records. The constructor opens the
 * reader, and createTemplateInfo then consumes the whole file and closes the reader in its finally
 * block, so the object is single-use. Each record begins with a line whose first token is its line
 * count. addSingleLine or addMultipleLine copies the text after the first space of each line into
 * the record. They also set flags for the "<**", "<*" and "<<" markers. Parsing stops at end of
 * file or at a line starting with "eof".
 */
package com.ibm.as400ad.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

public class LoadTemplateInfo extends Object
{

    private File            template_file;
    private BufferedReader  p_template;
    private String          current_line;
    private TemplateFileStruct  data_structure;

    public LoadTemplateInfo(String template_file_name)
    {
        template_file = new File(template_file_name);
        try
        {
            // If the file is missing, only a message is printed and p_template stays null, so a
            // later createTemplateInfo fails on its first read.
            p_template = new BufferedReader(new FileReader(template_file));
        }
        catch (FileNotFoundException e)
        {
            System.out.println("Internal Error");
        }
    }

    /**
     * This reads count_line lines starting at current_line and leaves current_line on the last
     * of them. The flags are cleared first and then set if any line matches.
     */
    private void addMultipleLine(int count_line)
    {
        data_structure.single_line = false;
        data_structure.multi_replace = false;
        data_structure.single_replace = false;
        data_structure.variable_present = false;
        for (int x=0; x< count_line && current_line != null; x++)
        {
            // "<**" contains "<*", so testing it first keeps a "<**" line from also counting as
            // single-replace. Once set by any line, each flag stays true for the rest of the
            // record.
            if (current_line.indexOf("<**")==-1)
            {
                if (current_line.indexOf("<*")!=-1)
                {
                    data_structure.single_replace = true;
                }
            }
            else
            {
                data_structure.multi_replace = true;
            }
            if (current_line.indexOf("<<")!=-1)
            {
                data_structure.variable_present = true;
            }
            // The first token is dropped and the kept text starts with the space itself. For
            // example, "3 abc" adds " abc". A line with no space, or a leading space, adds " ".
            int index =current_line.indexOf(" ");
            if (index <=0)
            {
                data_structure.addLine(" ");

            }
            else
            {
                data_structure.addLine(current_line.substring(index));
            }
            try
            {
                // Skipping the read after the last line matters: reading here would swallow the
                // next record's header, which createTemplateInfo reads itself.
                if (x < count_line - 1)
                    current_line = p_template.readLine();
            }
            catch (IOException e)
            {
                System.out.println("Internal Error");
            }
        }
    }

    /**
     * Unlike addMultipleLine, this sets each flag directly from the current line, with the same
     * "<**" before "<*" precedence.
     */
    private void addSingleLine()
    {
        data_structure.single_line = true;
        int index =current_line.indexOf(" ");
        if (index <=0)
        {
            data_structure.addLine(" ");
        }
        else
        {
            data_structure.addLine(current_line.substring(index));
        }
        if (current_line.indexOf("<**")==-1)
        {
            data_structure.multi_replace = false;
            if (current_line.indexOf("<*")==-1)
            {
                data_structure.single_replace = false;
            }
            else
            {
                data_structure.single_replace = true;
            }
        }
        else
        {
            data_structure.multi_replace = true;
        }
        if (current_line.indexOf("<<")==-1)
        {
            data_structure.variable_present = false;
        }
        else
        {
            data_structure.variable_present = true;
        }
    }


    public void createTemplateInfo(Vector p_void_template)
    {
        try
        {
            current_line = p_template.readLine();
            while (current_line !=null)
            {
                // A fresh struct per record keeps lines and flags from carrying over between
                // records.
                data_structure = new TemplateFileStruct();
                // each record starts with its line count
                int index  = current_line.indexOf(" ");
                // The count is the text before the first space, or the whole line if there is
                // none. For example, "2 foo" gives 2. Non-numeric text throws
                // NumberFormatException, which is not caught here. A count of 0 or less goes to
                // addMultipleLine, whose loop then adds no lines.
                String value=null ;
                if (index <=0)
                {
                    value = current_line.substring(0);
                }
                else
                {
                    value = current_line.substring(0,index);
                }
                int count_line = new Integer(value).intValue();
                if (count_line ==1)
                    addSingleLine();
                else 
                    addMultipleLine(count_line);
                p_void_template.addElement(data_structure);
                current_line = p_template.readLine();
                if (current_line != null && current_line.startsWith("eof"))
                   current_line = null;
            }
        }
        catch (IOException e)
        {
            System.out.println("Reading template error");
        }
        finally
        {
            try
            {
                // Runs even after a read error, so the reader is closed in every case.
                p_template.close();
            }
            catch (IOException e)
            {
            }
        }
    }
}
