/*
 * Static helpers for file work on local and external storage: writing lists of lines, appending
 * UTF-8 text, creating, deleting, copying and moving files and folder trees, listing a folder,
 * joining files and opening readers and writers. Most methods that touch the disk catch and print
 * their exceptions instead of throwing them, so a caller learns of a failure only through a null
 * or false return where the method has one. Copying and deleting a folder recurse through its
 * subfolders. moveFile and moveFolder copy first and delete the source afterwards. getExternPath
 * resolves external-storage paths for saveLogToText and writeFileToSD.
 */
package com.garvetor.base;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;

public class MtpFileOperate {
    
	private static final String LOG_TAG = "mtp_jc";
	private static final boolean DEBUG = false;
 
    /**********************************************************************
     * writeLog(LOG_TAG+sErrMsg)
     */
	public static void writeLog(String sErrMsg)
	{
		// Output goes to standard error only while DEBUG is true; with it false every writeLog
		// call, including those in writeFileToSD, prints nothing.
		if (DEBUG)
            System.err.println(LOG_TAG + sErrMsg);
	} 
	
    /************************************************************************
     * 按行写入文件
     * 
     */
	public static void writeFile(String filePath, String[] xInfo)
	{
		try {
			File mfile = new File(filePath);
			PrintStream p;
			// newFile writes a line break into the new file, but the FileOutputStream opened next
			// truncates it, so only the lines written below remain.
			if (!mfile.exists())
				newFile(filePath,"");	
			FileOutputStream o=new FileOutputStream(mfile);
			p=new PrintStream(o);
			// Each entry is preceded by a label line holding its index, so {"a","b"} gives four
			// lines: "This is 0 line", "a", "This is 1 line", "b".
			for (int i = 0; i < xInfo.length; i++)
			{
				
				p.println("This is " + i + " line");
				p.println(xInfo[i]);
			}				
			p.close();
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
		}			  
	}	
	
    /************************************************************************
     * 以UTF-8追加写入文件。
     * 
     */
	public static void StringBufferWriteFile(String filePath, String[] xInfo)
	{
		try {
      	    File mFile = new File(filePath);
      	    if(!mFile.exists()){
      		    mFile.createNewFile();
      	    }
			FileOutputStream out;
			// The true flag opens the file in append mode, so earlier content is kept; entries are
			// written back to back with no separator, so {"ab","c"} appends "abc".
			out=new FileOutputStream(mFile,true);
			try {
				for(int i=0;i<xInfo.length;i++){
					out.write( xInfo[i].toString().getBytes("utf-8"));
				}
			} finally {
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}			  
	}
		
	
   /*******************************************************************************
    *  getExternPath是File.separator形式的完整路径,未挂载外部存储时返回null.
    */
    public static String getExternPath(String path)
    {
        String sDir = null;
        // A path is returned only when external storage is mounted; otherwise sDir stays null.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) )
        {
            sDir = Environment.getExternalStorageDirectory().getAbsolutePath();
            // An empty path returns the storage root itself and creates nothing.
            if (0 == path.length()) return sDir;
            String  sPath = sDir + File.separator;
        	sPath = sPath + path;
        	// The subfolder is created if it is missing. newFolder returns false only when it
        	// throws, so sPath becomes null only in that case.
        	if (!newFolder(sPath))
        		sPath = null;
        	sDir = sPath;
        }
        return sDir;
    }      
  
   /*******************************************************************************
    * newFolder如新的目录不存在，则从最外层建立所需的文件夹
    */
    public static boolean newFolder(String folderPath) {
        try {
            File file = new File(folderPath);             
           // An existing directory is left alone. Otherwise mkdirs is tried twice, and true is
           // returned whether or not either call succeeded.
           if (!file.isDirectory())
           {
                if (!file.mkdirs())  //如果目录没有建立成功,再试一次！
                {
                    file.mkdirs();
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
                          
   /*******************************************************************************
    * 删除文件夹所有内容和文件夹本身
    */
	public static void delFolder(String folderPath) {
		try {
			// The contents go first because File.delete removes only empty directories.
			delAllFile(folderPath); //删除完里面所有内容
			String filePath = folderPath.toString();
			java.io.File myFilePath = new java.io.File(filePath);
			myFilePath.delete(); //删除空文件夹
		} catch (Exception e) {
			e.printStackTrace(); 
		}
	}
                        
   /*******************************************************************************
    * 删除指定文件夹下所有文件, path为整个路径包括分割符-文件夹。
    */
	public static void delAllFile(String path) {
		File file = new File(path);
		// A missing path or a plain file returns at once, and nothing is deleted.
		if (!file.exists()) {
			return;
		}
		if (!file.isDirectory()) {
			return;
		}
		String[] tempList = file.list();
		File temp = null;
		for (int i = 0; i < tempList.length; i++) {
			// A separator is added only when path lacks a trailing one, so "a/" and "a" both lead
			// to "a/x".
			if (path.endsWith(File.separator)) {
				temp = new File(path + tempList[i]);
			} else {
				temp = new File(path + File.separator + tempList[i]);
			} 
           if (temp.isFile()) {
				temp.delete();
			}
			// A subfolder is emptied recursively and then removed through delFolder, which calls
			// delAllFile on it once more and finds it already empty.
			if (temp.isDirectory())
			{
				delAllFile(path+"/"+ tempList[i]);//先删除文件夹里面的文件
				delFolder(path+"/"+ tempList[i]);//再删除空文件夹
			}
		}
	} 
       
   /*******************************************************************************
    * 删除单个文件
    */
	public static void delFile(String filePathAndName) {
		try {
			String filePath = filePathAndName.toString();
			File myDelFile = new File(filePath);
			// A missing file is skipped, and the result of delete is ignored.
			if (myDelFile.exists())
				myDelFile.delete();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
   /*******************************************************************************
    * 移动文件夹到指定目录
    */	
	public static void moveFolder(String oldPath, String newPath) {
		// copyFolder reports no failure, so the copy is compared with the source before the
		// source is deleted.
		copyFolder( oldPath,  newPath);
		if (isCopied(new File(oldPath), new File(newPath)))
			delFolder(oldPath);
	}

	/**
	 * Compares the trees recursively. Each entry of src must exist in dst with the same kind, and
	 * files need only equal lengths, since content is not compared. Extra entries in dst are
	 * ignored, and a null listing of src counts as not copied.
	 */
	private static boolean isCopied(File src, File dst) {
		if (src.isDirectory()) {
			String[] names = src.list();
			if (names == null || !dst.isDirectory())
				return false;
			for (String n : names) {
				if (!isCopied(new File(src, n), new File(dst, n)))
					return false;
			}
			return true;
		}
		return dst.isFile() && dst.length() == src.length();
	}
	
	/*******************************************************************************
    * 移动文件到指定目录
    */
	public static void moveFile(String oldPath, String newPath) {
		try {
			// The source is deleted only if copyBytes finishes without an IOException. On failure
			// the source stays, and a partly written destination can remain.
			copyBytes(oldPath, newPath);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		delFile(oldPath);
	}

	// Files are copied in 5120-byte chunks.
	private static void copyBytes(String oldPath, String newPath) throws IOException {
		// The nested try/finally blocks close the output before the input, and still close the
		// input when opening the output throws.
		FileInputStream input = new FileInputStream(oldPath);
		try {
			FileOutputStream output = new FileOutputStream(newPath);
			try {
				byte[] b = new byte[1024 * 5];
				int len;
				// Exactly len bytes are written per read, so a short last read does not carry
				// stale bytes left in the buffer from the previous chunk.
				while ((len = input.read(b)) != -1) {
					output.write(b, 0, len);
				}
				output.flush();
			} finally {
				output.close();
			}
		} finally {
			input.close();
		}
	}
                       
   /*******************************************************************************
    * 复制文件夹,用文件夹的完整路径格式（File.separator）调用。
    */
	public static void copyFolder(String oldPath, String newPath) {
		try {
			(new File(newPath)).mkdirs(); //如果文件夹不存在 则建立新文件夹
			File a=new File(oldPath);
			String[] file=a.list();
			File temp=null;
			// If oldPath is not a listable directory, list gives null, and the exception from the
			// loop is caught below, leaving only the empty destination folder.
			for (int i = 0; i < file.length; i++) {
				if(oldPath.endsWith(File.separator)){
					temp=new File(oldPath+file[i]);
				}
				else{
					temp=new File(oldPath+File.separator+file[i]);
				}

				if(temp.isFile()){
					// Any exception stops the rest of the copy.
					copyBytes(temp.getPath(), newPath + "/" + temp.getName());
				}
				// Subfolders recurse with "/"-joined paths, so each level creates its own
				// destination folder first.
				if(temp.isDirectory()){//如果是子文件夹
					copyFolder(oldPath+"/"+file[i],newPath+"/"+file[i]);
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();

		}
	}                 

   /*******************************************************************************
    * 复制单个文件(big5编码),用文件的完整路径格式（File.separator）调用。
    */
    public static void copyFile(String oldPathFile, String newPathFile) {
    	try {
    		// Copies text line by line, decoding and encoding with big5. Line ends become the
    		// separator written by newLine, and the last line gets one even if the source had
    		// none.
    		File oldfile = new File(oldPathFile);
    		File newfile = new File(newPathFile);
    		// The destination is created before the source is checked, so a missing source still
    		// leaves a new empty file.
    		if(!newfile.exists()){
    			newfile.createNewFile();
    		}
    		System.out.println(newfile.getName());
    		if (oldfile.exists()) { //文件存在时
    			
    	      	   BufferedWriter bufw
    	      	       = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(newfile),"big5"));
    	      	   try {
    	      	   
    	      	   BufferedReader bufr
		      	    = new BufferedReader(new InputStreamReader(new FileInputStream(oldfile),"big5"));
    	      	   try {
    	      	   
    	      	   String line=null;
    	      	   StringBuffer oldStringBuffer   = new StringBuffer();    	      	   
    	      	   
    	      	   while((line =bufr.readLine())!=null){
    	      		   bufw.write(line);
   	      			   bufw.newLine();//新增换行
   	      			   // Flushing after every line passes each line on at once instead of at
   	      			   // close.
   	      			   bufw.flush();
    	      		   oldStringBuffer.append(line).append("\n");
    	      	   }
    	      	   } finally {
    	      		   bufr.close();
    	      	   }
    	      	   } finally {
    	      		   bufw.close();
    	      	   }
    		}
    	} catch (Exception e) {
    		e.printStackTrace();   
    		
    	}
    }          	
    
    /**
     * Same line-by-line copy as the big5 overload, with decoding naming the charset for both
     * reading and writing. An unknown name throws inside the try after the destination has been
     * opened and truncated, and the error is only printed.
     */
    public static void copyFile(String oldPathFile, String newPathFile, String decoding) 
    {
        	try {
        		File oldfile = new File(oldPathFile);
        		File newfile = new File(newPathFile);
        		if(!newfile.exists()){
        			newfile.createNewFile();
        		}
        		System.out.println(newfile.getName());
        		if (oldfile.exists()) { //文件存在时
        			
        	      	   BufferedWriter bufw
        	      	       = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(newfile),decoding));
        	      	   try {
        	      	   
        	      	   BufferedReader bufr
	        	       = new BufferedReader(new InputStreamReader(new FileInputStream(oldfile),decoding));
        	      	   try {
        	      	   
        	      	   String line=null;
        	      	   StringBuffer oldStringBuffer   = new StringBuffer();    	      	   
        	      	   
        	      	   while((line =bufr.readLine())!=null){
        	      		   bufw.write(line);
       	      			   bufw.newLine();//新增换行
       	      			   bufw.flush();
        	      		   oldStringBuffer.append(line).append("\n");
        	      	   }
        	      	   } finally {
        	      		   bufr.close();
        	      	   }
        	      	   } finally {
        	      		   bufw.close();
        	      	   }
        		}
        	} catch (Exception e) {
        		e.printStackTrace();   
        		
        	}
    }        

    /*
	 * 取得文件夹下的文件列表
	 */
	public static File[] getFileList(String filePathName)
    {
        try {
            File infoFolder = new File(filePathName);
            // listFiles is returned for an existing path and gives null for a plain file. A
            // missing path or an exception also returns null.
            if (infoFolder.exists()) 
            {
                return infoFolder.listFiles();
            }
        } catch (Exception e) {
            e.printStackTrace();
 
        }
		return null;
    }    
	                         
	       
    /**
     * Reads one chunk of at most 1024 bytes from standard input and drops its last two bytes, so
     * "abc" plus a two-byte line end gives len 5 and "abc". Each byte becomes a char directly, so
     * only single-byte characters come through intact. A read shorter than two bytes makes the
     * array size negative, and the method throws.
     */
    public static String getInputMessage() throws IOException  
    {
        byte[] buffer  = new byte[1024];
        int len        = System.in.read(buffer);
        char[] getbyte = new char[len-2];   	
    	
        String getstr = "";
        for (int i=0; i < getbyte.length; i++)
        {
                getbyte[i] = (char)buffer[i];
                // The string is rebuilt on every pass, and only the last one is returned.
                getstr     = new String(getbyte);
        }

        return getstr;
    }                

    public static void saveLogToText(String sMsg)
    {    
		// getExternPath("") gives the storage root, or null when nothing is mounted, in which case
		// the path becomes "null/DemoLog.txt".
		String logFilePath = getExternPath("") + File.separator + "DemoLog.txt";
		
		File dFile =new File(logFilePath); 
		/* Create the file. */
		if (!dFile.exists()) {
			try {
				dFile.createNewFile();
			} catch (IOException ioe) {
				ioe.printStackTrace();
				return;
			}
		}
		
		FileWriter writer = null;
		try 
		{
			// The false flag overwrites, so each call leaves only sMsg in the file.
			writer = new FileWriter(dFile, false);  //覆盖， 文件存在时覆盖
			writer.write(sMsg);
		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException ioe) {
					ioe.printStackTrace();
				}
			}
		}		 
    }               
        
    /* 
     * 将两个文件的非空行依次写入新文件，遇到空行或文件结尾即停止。
     */     
	public static File concatNewFile(String f1,String f2, String newFilePathName)
	{
		File file1 =new File(f1);  
		File file2 =new File(f2);
		File fileW =new File(newFilePathName);	
		// If creation fails the error is printed, and the FileWriter below still tries to open the
		// file.
		if (!fileW.exists()) {
			try {
				fileW.createNewFile();  
			} catch (IOException e) {
				e.printStackTrace();
			}
		} 		
		FileReader frAddNewFile1=null;
		FileReader frAddNewFile2=null;
		FileWriter fwAddNewFile=null;
	   	try {
       	    frAddNewFile1=new FileReader(file1);
       	    frAddNewFile2=new FileReader(file2);
       	    BufferedReader biAddNewFile1=new BufferedReader(frAddNewFile1);
       	    BufferedReader biAddNewFile2=new BufferedReader(frAddNewFile2);
       	    // FileWriter without append truncates the target, so earlier content of
       	    // newFilePathName is lost.
       	    fwAddNewFile=new FileWriter(fileW);
       	    BufferedWriter bwAddNewFile=new BufferedWriter(fwAddNewFile);
       	    String data=null;
       	    boolean flag = true;
       	    // With file lines "a", "", "b", only "a" is copied; everything after the first blank
       	    // line is skipped.
       	    while(flag)
       	    {
       	    	data = biAddNewFile1.readLine();
       	        System.out.println("data:"+data);
       	    	if (data!=null&&!data.equals("") )
       	    	{ 
       	    		bwAddNewFile.flush();
       	    		bwAddNewFile.write(data); //将读取的内容写入新的文件
       	    		bwAddNewFile.newLine();
       	    	}else{ //第一个文件处理结束
       	    		flag = false;
	       	    
       	    		 }
       	     }            
            flag = true;
       	    while(flag)
       	    {
       	    
       	    	data = biAddNewFile2.readLine();
       	    	if (data!=null&&!data.equals("") )
       	    	{ 
       	    		bwAddNewFile.flush();
       	    		bwAddNewFile.write(data);  
       	    		bwAddNewFile.newLine();
       	    	}else{     
       	    		flag = false; //第二个文件处理结束
       	    		 }
       	    }

       	    biAddNewFile2.close();
       	    biAddNewFile1.close();
       	    frAddNewFile1.close();
       	    frAddNewFile2.close();
       	    bwAddNewFile.close();
       	    fwAddNewFile.close();     
       	}catch (FileNotFoundException e) {
			e.printStackTrace();
			}catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The finally block closes the raw readers and writer again, which covers an exception
			// thrown before the closes above. closeFilePipe needs true for the FileWriter and
			// false for each FileReader because it casts by that flag.
			if (frAddNewFile1 != null) closeFilePipe(frAddNewFile1, false);
			if (frAddNewFile2 != null) closeFilePipe(frAddNewFile2, false);
			if (fwAddNewFile != null) closeFilePipe(fwAddNewFile, true);
		}
		// fileW is returned even when reading or writing failed.
		return fileW;
	}    
    
    
    
    
    
    /*
     * 连接文件内容
     * @param destFile      目的档（被合并的档）
     * @param sourceFile      来源档（要合并的档）
     */ 
    public static void concatFile(String destFile, String sourceFile) {
        File fd = new File(destFile);
        File fs = new File(sourceFile);    
        int length=59;
        byte[] bytes = new byte[length];
        // Both files are created if missing. An empty source makes read return -1, so s is "" and
        // only a line break is appended.
        if (!fd.exists()) {
              try {
				fd.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			} 
         }
        if (!fs.exists()) {
               try {
				fs.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			} 
         }
          FileWriter fwAddNewFile = null;
          FileInputStream fis = null;
          try {
        	  // The true flag appends, so the destination keeps its current content.
        	  fwAddNewFile = new FileWriter(fd,true);  //true-append old
              BufferedWriter bfw = new BufferedWriter(fwAddNewFile);     
            	  fis = new FileInputStream(fs);
                  // Only the first read is made, at most 59 bytes; only the bytes actually read
                  // are decoded and written.
                  int n = fis.read(bytes);    //读入前59个字节
    			  String s = new String(bytes, 0, Math.max(n, 0));
    			  // The line break comes first, so a destination "x" and a source "hello" give
    			  // "x", a line break, then "hello".
    			  bfw.newLine();   //先加行，再写入读取的内容
                  bfw.write(s);
              bfw.close();
              fwAddNewFile.close();
              fis.close();
            } catch (FileNotFoundException e) {
              e.printStackTrace();
            } catch (IOException e) {
              e.printStackTrace();
            } finally {
              if (fwAddNewFile != null) closeFilePipe(fwAddNewFile, true);
              if (fis != null) {
                try {
                  fis.close();
                } catch (IOException e) {
                  e.printStackTrace();
                }
              }
            }
    }    
 
    /**
     * bExit selects the cast: true means FileWriter and false means FileReader. The cast is
     * outside the try, so any other type or the wrong flag throws ClassCastException to the
     * caller.
     */
    public static void closeFilePipe(Object JObj,boolean bExit)
    {
    	if (bExit)
    	{	
             FileWriter   tempObj   	= (FileWriter)JObj;
	    	 try {
                  tempObj.close();
	             } catch (Exception err) {
	               err.printStackTrace();
		    	}
    	} 
    	else
    	{
            FileReader	tempObj   	= (FileReader)JObj;
	    	try {
		              tempObj.close();
			} catch (Exception err) {
			    err.printStackTrace();
	        }
    	}  		
    }       
    
    public static FileReader getFileReader(String fsFilePathName)
    {
    	FileReader 	freader	= null;
        try {
            File file = new File(fsFilePathName);
            file.exists();
            // A missing file makes the constructor throw. The error is printed and null is
            // returned.
            freader = new FileReader(file);
        } catch (Exception e) {
            e.printStackTrace();
            freader = null;
        }
        return freader;
     }
    
    public static FileWriter getFileWriter(String fsFilePathName)
    {
    	FileWriter 	fwriter	= null;
        try {
            File file = new File(fsFilePathName);
            file.exists();
            // FileWriter without append creates the file or truncates it. null is returned if it
            // cannot be opened.
            fwriter = new FileWriter(file);
        } catch (Exception e) {
            e.printStackTrace();
            fwriter = null;
        }
        return fwriter;
     }        
    
    public static void renameFile(String oldPath, String oldName, String newName)
    {
	    //new name
	    File  oldFileName = new File(oldPath + "/" + oldName);
	    File  newFileName = new File(oldPath + "/" + newName);
	    // The rename runs only when no newName entry exists, so an existing target is not
	    // overwritten. renameTo's result is ignored, so a failed rename gives no sign.
	    if (!newFileName.exists())
	    {
	      oldFileName.renameTo(newFileName);
	    }
    }

    public static BufferedReader getCodeFileBuffReader(String fileName, String cText)
    {
      // A missing file is created, so the caller gets a reader over an empty file. cText names the
      // charset, and any failure to open, including an unknown charset, leaves codeBR null with no
      // message.
      File f = new File(fileName);
      if (!f.exists()) 
      {
         try {
                   f.createNewFile();  
              } 
         catch (IOException e1) 
              {
                   e1.printStackTrace();
              } 
      }	
      FileInputStream in;
      BufferedReader codeBR=null;
      try {
          in = new FileInputStream(f);
          codeBR=new BufferedReader(new InputStreamReader(in, cText));
      }catch(Exception e)
         {
    
         }
      return codeBR;
    }        

    public static void newFile(String filePathAndName, String fileContent)
    {
      try {
    	  String filePath = filePathAndName.toString();
    	  File myNewFile = new File(filePath);
    	  if (!myNewFile.exists()) {
    		  myNewFile.createNewFile();
       	  } 
    	  FileWriter myFileWriter=new FileWriter(myNewFile);
    	  PrintWriter printW=new PrintWriter(myFileWriter);
    	  // println adds a line separator and replaces any earlier content, so "" gives a file
    	  // holding only a line break.
    	  printW.println(fileContent);
    	  // Closing the FileWriter is enough here, because a PrintWriter built on a Writer adds no
    	  // buffer of its own.
    	  myFileWriter.close();

      } catch (Exception e) {
    	  e.printStackTrace();
    	  }
    }            
    
    /**
	 * 将数据写入外部存储根目录下的文件
	 * @param data 要写入的数据
	 * @param filePathName 相对于外部存储根目录的文件名
	 */
      public static void writeFileToSD(byte[] data,
    		  String filePathName) {
    	  // When storage is not mounted, only a debug log is written and no data is saved.
    	  if (!Environment.getExternalStorageState().equals(
    			  Environment.MEDIA_MOUNTED)) {
    		  // Show no sdcard message
    		  writeLog("SD card is not avaiable/writeable right now.");
    		  return;
    	  } else {
    		  try {
    			  String path = getExternPath("");
    			  File f = new File(path);
    			  File nf = new File(path + "/" + filePathName);
    			  if (!f.exists()) {
    				  writeLog("Create the path:" + path);
    				  // mkdir creates only the last level of path. Folders named inside
    				  // filePathName are not created, so a missing parent makes createNewFile
    				  // throw, and the error is printed.
    				  f.mkdir();
    			  }
    			  if (!nf.exists()) {
    				  writeLog("Create the file:" + filePathName);
    				  nf.createNewFile();
    			  }
    			  // The FileOutputStream replaces any earlier content of the file with data.
    			  FileOutputStream fos = new FileOutputStream(nf);
    			  try {
    				  fos.write(data);
    			  } finally {
    				  fos.close();
    			  }
       		} catch (Exception e) {
       			writeLog("Error on writeFilToSD.");
       			e.printStackTrace();
       		}
       	}
       }
}
