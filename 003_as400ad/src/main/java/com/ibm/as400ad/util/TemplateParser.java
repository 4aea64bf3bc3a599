package com.ibm.as400ad.util;

import java.awt.Frame;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Hashtable;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;
import java.util.Vector;

public class TemplateParser{ 

  private String          template_file;  
  private File            generated_file; 
  private Hashtable       hash_table;     
  private BufferedWriter  p_generated;    
  private String          current_line;   

  private Vector          buffer;            
  private Vector          variables;         
  private Frame           parent;



  public TemplateParser(Frame pframe, String ptemplate_file, String pgenerated_file, Hashtable phash_table){
    
     parent         = pframe;
     generated_file = new File(pgenerated_file);
     hash_table     = phash_table;
     template_file  = ptemplate_file;
   
     buffer         = new Vector(10,5);   
     variables      = new Vector(10,2);

   }


  /****************************************************************
   addVariableDefinition is called from setupVariableDefinitions to
   fill the variable structure with the defines of a variable in
   the template file.
   ****************************************************************/
  private void addVariableDefinition(ParserVariableStruct variable, 
                                     String variable_name, String define_line){
 
    int i_si  = define_line.indexOf("<**");
    int i_ei  = define_line.indexOf("**>");
    int i_sp  = define_line.indexOf(" ");
    int i_i   = 0;                         // integer value
    int i_sr1 = define_line.indexOf("<*"); // start ref variable
    int i_er1 = define_line.indexOf("*>"); // end ref variable

    // Is the define a one line sequential range "<* value1 to value2ref *>"    
    if(i_si == -1){ 
        // A range define starts one character in, so "<1 to <*max*>" style text yields the number
        // between the first character and the first space; the upper bound is looked up by the
        // name between "<*" and "*>". Both must parse as integers or a NumberFormatException
        // escapes.
        String s_from = define_line.substring(1,i_sp);   
        String s_to   = (String)hash_table.get(define_line.substring(i_sr1+2,i_er1));
        i_i = (new Integer(s_from)).intValue();
        int i_to = (new Integer(s_to)).intValue();
        // Inclusive range: from 1 to 3 adds the defines "1", "2" and "3"; a start above the end
        // adds nothing.
        for(; i_i <= i_to; i_i++)
           variable.addDefine(Integer.toString(i_i));
     }
     else{ // list define "<**key_name**>" with values key_name1, key_name2, ...
        // List keys are numbered from 1, so "<**col**>" reads col1, col2, ... and stops at the
        // first missing number; a gap hides every later value.
        i_i   = 1; 
        String key_name = define_line.substring(i_si+3,i_ei);
        String look_for = key_name.concat(Integer.toString(i_i));
        String val      = (String)hash_table.get(look_for);
        while(val != null){
           variable.addDefine(val);
           i_i++;
           look_for = key_name.concat(Integer.toString(i_i));
           val      = (String)hash_table.get(look_for);
       }// end while
     }// end else

  }// end addVariableDefinition
        

 /*****************************************************************
  Method dumpWithSingleReplace replaces each reference to a
  single valued variable with the value from the supplied hash 
  table. The lines are only written to the generated file when
  every reference could be resolved. This is the simplest of
  all the replace methods. 
  ****************************************************************/
  private void dumpWithSingleReplace(TemplateFileStruct copy){
    
    Vector      out_file_buffer = new Vector(3,2);
    int         i=-1,i_s=-1,i_len;
    String      repl = null;
    String      temp;
    boolean     ok=true;  

    i_len = copy.getNumberOfLines();
    for(i=0; i<i_len; i++){
      temp = copy.getLine(i);
      // Each pass of the inner loop resolves only the leftmost reference, so a line is rescanned
      // until no "<*" remains or a lookup fails.
      i_s=temp.indexOf("<*");
      if(i_s != -1){
        while(i_s != -1 && temp != null){
          repl = replaceVariable(temp, 0);                      
          temp = repl;
          if(temp != null) i_s = temp.indexOf("<*");
        }// end while
        // One unresolved reference anywhere in the block suppresses the whole block, not just that
        // line, because lines are buffered before writing.
        if(repl==null){
           ok=false;
        }
        else
           out_file_buffer.addElement(repl);
      }
      else
        out_file_buffer.addElement(temp);
    }// end for
    if(ok){
       for(i=0,i_len=out_file_buffer.size(); i<i_len; i++){
          try{
             String dum = (String)out_file_buffer.elementAt(i);
             writeLine(dum);
          }
          catch(Exception r){
             System.out.println("Internal error.");
          }
       }//end for loop
    }// end if
    out_file_buffer.removeAllElements();

    return;

  }// end of dumpWithSingleReplace

 /*****************************************************************
  Method dumpWithMultiReplace replaces each reference to a
  variable with the particular value supplied in the hash table
  passed in during creation of the TemplateParser. The block is
  written once per iteration until a reference can no longer be
  resolved.
  ****************************************************************/
  private void dumpWithMultiReplace(TemplateFileStruct copy){

    Vector      out_file_buffer = new Vector(3,2);
    int         i=-1,i_m=-1,i_s=-1,i_e=-1,i_i,i_len;
    String      repl = null;
    String      temp;
    boolean     ok=true;  

    i_i = -1;
    i_len = copy.getNumberOfLines();
    // Each pass writes the block once with the pass number as the iteration index, starting at 0;
    // the loop ends only when some reference fails to resolve, so a block with no failing
    // reference never ends.
    while(ok==true){
      i_i++;
      for(i=0; i<i_len;i++){
        temp = copy.getLine(i);
        i_m=temp.indexOf("<**");
        i_e=temp.indexOf("<<");
        i_s=temp.indexOf("<*");
        if(i_m != -1 || i_e != -1 || i_s!= -1){
          while((i_m != -1 || i_e != -1 || i_s != -1) && temp != null){
            repl = replaceVariable(temp, i_i);                      
            temp = repl;
            if(temp != null){
               i_m = temp.indexOf("<**");
               i_e = temp.indexOf("<<");
               i_s = temp.indexOf("<*");
            }
          }// end while
          if(repl==null){
             ok=false;
          }
          else
             out_file_buffer.addElement(repl);
        }
        else
          out_file_buffer.addElement(temp);
      }// end for     
      if(ok){
         // This reuses i_len for the buffer size; both sizes match only while every line yields
         // one buffered entry, which holds whenever ok is still true.
         for(i=0,i_len=out_file_buffer.size(); i<i_len; i++){
            try{
               String dum = (String)out_file_buffer.elementAt(i);
               writeLine(dum);
            }
            catch(Exception r){
               System.out.println("Internal error."+r.getMessage());
            }
         }//end for loop
      }// end if
     out_file_buffer.removeAllElements();
    } // end while loop

    return;
 
  }// end dumpWithMultiReplace

  
 /*****************************************************************
  Replace the code of the form <*prompt_name*> with the 
  prompt stored in the hash_table parameter of the 
  TemplateParser object. If the variable name was not found    
  null is returned. As with 
  replace multi we need to check for index variables and user 
  genrated name list variables.
  ****************************************************************/
  private String replaceVariable(String data, final int itr_num){

    int   i_sm  = data.indexOf("<**");    // start index of multi ref
    int   i_em  = data.indexOf("**>");    // end index of multi ref
    int   i_si  = data.indexOf("<<");     // start index of index ref
    int   i_ei  = data.indexOf(">>");     // end index of index references
    int   i_s   = data.indexOf("<*");     // single ref start
    int   i_e   = data.indexOf("*>");     // single ref end
    String val;
  
    // 999 stands for "absent" so the smallest start index picks the reference kind; lines longer
    // than 999 characters would compare wrongly.
    if(i_sm < 0) i_sm = 999;
    if(i_s  < 0) i_s  = 999;
    // "<**" also matches "<*" at the same index, so the single form is dropped there to let the
    // multi form win.
    if(i_s == i_sm) i_s = 999;
    if(i_si < 0) i_si = 999;

    if(i_sm < i_si && i_sm < i_s){
       // Multi references append the iteration number to the key: "<**name**>" on pass 2 looks up
       // "name2".
       String key      = data.substring(i_sm+3,i_em).concat(Integer.toString(itr_num));
       String look_for = key;
       val      = (String)hash_table.get(look_for);
       if(val == null)
          data = null;
       else    
          data     = data.substring(0,i_sm).concat(val).
                       concat(data.substring(i_em+3));
    }
    else if(i_s < i_sm && i_s < i_si){ 

       String look_for = data.substring(i_s+2,i_e);
       val      = (String)hash_table.get(look_for);
       if(val == null)
          data = null;
       else    
          data     = data.substring(0,i_s).concat(val).
                       concat(data.substring(i_e+2));
    } // end else     
    else{
       String key  = data.substring(i_si+2,i_ei);
       ParserVariableStruct defines;
       // The name "i" is reserved and is replaced by the iteration number itself.
       if(key.equals("i")){
          data     = data.substring(0,i_si).concat(Integer.toString(itr_num)).concat(data.substring(i_ei+2));
       } 
       else{
          boolean found = false;
          // If no variable matches, the reference fails; with an empty list
          // elementAt(0) throws.
          defines       = (ParserVariableStruct)variables.elementAt(0); 
          int i_len = variables.size(); 
          for(int i_v=0; i_v<i_len && found==false;i_v++){
             defines = (ParserVariableStruct)variables.elementAt(i_v);
             if(defines.variable_name.equals(key))
                found=true;
          }// end for loop
          // Iteration 0 reads define 0 and the block stops once itr_num reaches the count.
          if(found == false || itr_num >= defines.getNumberOfDefines())
             data = null;
          else{
             val = defines.getDefine(itr_num);
             data   = data.substring(0,i_si).concat(val).concat(data.substring(i_ei+2));
          } // end else
        }// end else 
    }// end final else

    return data;

   }// end replaceVariable

  /*****************************************************************
   runParser parses the template file loading it into the buffer,
   and calls to write the entries the user generated file.
   ****************************************************************/
  
   public void runParser(){
   
     int i=-1;
     int i_len;
     TemplateFileStruct template_struct;
     LoadTemplateInfo  loader = new LoadTemplateInfo(template_file); 
        
     loader.createTemplateInfo(buffer); // load template file into buffer
     try{
         // On failure nothing is generated.
         p_generated = new BufferedWriter(new FileWriter(generated_file));
     }// end of try
     catch(IOException e){
         System.out.println("Internal Error");
         return;
     }// end of catch

     // Depending on the template type loaded up use the 
     // correct method to parse the template file.   
    for(i=0,i_len=buffer.size(); i<i_len; i++){
      template_struct = (TemplateFileStruct)buffer.elementAt(i);
      // A plain single line has no references and is copied unchanged.
      if(template_struct.single_line == true && template_struct.single_replace == false && template_struct.multi_replace == false && template_struct.variable_present == false){
         writeLine(template_struct.getLine());
      }// end if
      else{
        // Definitions must be collected before the replace pass so "<<name>>" references in the
        // same block can resolve.
        if(template_struct.variable_present == true)
           setupVariableDefinitions(template_struct);
        if(template_struct.single_replace)
           dumpWithSingleReplace(template_struct);
        else if(template_struct.multi_replace)
           dumpWithMultiReplace(template_struct);
        else
          System.out.println("Internal Error Loader failed");
      }// end else  
    }// end for
    try{
        p_generated.flush();
        p_generated.close();
    } 
    catch(Exception e){}
    generated_file = null;
   }// end runParser

  /****************************************************************
   setupVariableDefinitions builds a vector of ParserVariableStructs
   each method builds its list of variables on the fly. Only variable
   definition lines are parsed in this method. The line is checked
   for <<row>> row is the variable name. Then between the = and the >>
   we find the define. A line can hold a list of definitions such as
   <<row=first row>> <<row=second row>><<row=third row>>.
   ****************************************************************/
  private void setupVariableDefinitions(TemplateFileStruct copy){
      
     String defines;
     ParserVariableStruct variable;
     int    j,k;
     String temp;
     String def_variable;
     int    i=-1;
     int    i_sir = -1;          // Start index of <<.
     int    i_eir = -1;          // End   index of >>.
     int    i_bd  = -1;          // Index of =.
     int    i_i;
     int    i_v   = variables.size();
     boolean found=false;
 
     j = copy.getNumberOfLines();
     // Line 0 is skipped; only the following lines of the block carry definitions.
     for(i=1; i<j; i++){
        temp  = copy.getLine(i);
        i_sir = temp.indexOf("<<");
        i_eir = temp.indexOf(">>");
        i_bd  = temp.indexOf("=");
        k=0;
        while(k < temp.length() && k != -1){
           // A pair is parsed only when "=" lies between "<<" and ">>"; otherwise the text is cut
           // past "<<" and rescanned.
           if(i_bd > i_sir && i_bd < i_eir){
              def_variable = temp.substring(i_sir+2,i_bd);
              defines      = temp.substring(i_bd+1,i_eir);
              found        = false;
              i_v          = variables.size();
              if(i_v > 0){
                 // found and i_v are reset for each definition so every known variable is searched.
                 for(i_i=0; i_i<i_v && found==false;i_i++){
                   variable = (ParserVariableStruct)variables.elementAt(i_i);
                   if(variable.variable_name.equals(def_variable)){
                      addVariableDefinition(variable,def_variable,defines);
                      found = true;
                   }// end if
                }//end for
                if(found == false){
                   variable = new ParserVariableStruct(def_variable);
                   addVariableDefinition(variable,def_variable,defines);
                   variables.addElement(variable);
                }// end if
             }// end if
              else{
                 variable = new ParserVariableStruct(def_variable);
                 addVariableDefinition(variable,def_variable,defines);
                 variables.addElement(variable);
              }// end else
                 // Cutting past ">>" lets the next "<<name=...>>" on the same line be found.
                 temp = temp.substring(i_eir+2);
           } // end if
           else
              temp = temp.substring(i_sir+2);
           i_sir = temp.indexOf("<<");
           i_eir = temp.indexOf(">>");
           i_bd  = temp.indexOf("=",i_sir);
           k = i_sir;
        }// end while
     }// end for
  
  }//end setupVariableDefinitions
            
  private void writeLine(String s1){

     try{
        p_generated.write(s1,0,s1.length()); 
        p_generated.newLine();
    } 
     catch(IOException e) {
        // A write failure shows an error dialog and ends the program with status 0.
        ListResourceBundle template_bundle = (ADResourceBundle)ResourceBundle.getBundle("com.ibm.as400ad.util.ADResourceBundle");
        new SGError(parent, (String)template_bundle.handleGetObject("ERR_3"));
        System.exit(0);
     }
   }// end writeLine


}// end TemplateParser
