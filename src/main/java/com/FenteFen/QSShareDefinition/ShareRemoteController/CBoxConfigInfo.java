/*
 * Gson-mapped terminal description covering app version, expiry date, IP configuration, camera and
 * audio device names, video resolution, preview transform, and two bit masks over the same three
 * devices. QSDevFlag marks which devices are QS devices and is updated by the device setters that
 * take a bQS argument. SyncMark marks which devices were set through a ForSync setter.
 * syncBoxConfigInfo reads another instance's SyncMark and copies only those devices, using the
 * plain setters. The nested classes hold the constants, lookup tables and bit tests that the
 * accessors delegate to.
 */
package com.FenteFen.QSShareDefinition.ShareRemoteController;

import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

/**
 * @Description:调试信息；用于描述终端信息，包括系统版本信息、外设；
 */
public class CBoxConfigInfo
{
	/**
	 * @Description:摄像头状态；
	 * 标记服务端使用的摄像头设备状态；
	 */
	public static final class CCameraStatus
	{
		/**
		 * Stored as the camera name by setCameraAbnormal and matched ignoring case.
		 */
		public static final String ABNORMAL 			= "Abnormal";
		
		
		public static final boolean isCameraAbnormal(String clCameraName)
		{
			boolean bAbnormal = false;
			// Null or empty names count as normal, so only a name equal to Abnormal, in any letter
			// case, returns true.
			if( null!= clCameraName && !clCameraName.isEmpty() )
			{
				bAbnormal = 0==clCameraName.compareToIgnoreCase( ABNORMAL );
			}
			
			return bAbnormal;
		}
	}
	
	/**
	 * Resolution codes 0–2 with lookups for width, height and a label; for example, VDRSLT_MIDDLE
	 * gives 1280, 720 and 720P.
	 */
	public static final class CVideoResolutionType
	{
		public static final int VDRSLT_HIGH = 0;
		public static final int VDRSLT_MIDDLE = 1;
		public static final int VDRSLT_LOW = 2;

		private static final String DEFAULT_STR = "-";

		/**
		 * SparseArray keys are the VDRSLT_ codes; the static block fills all three tables once
		 * when the class loads.
		 */
		private static final SparseArray<Integer> VIDEO_WIDTH = new SparseArray<Integer>();

		private static final SparseArray<Integer> VIDEO_HEIGHT = new SparseArray<Integer>();

		private static final SparseArray<String> VIDEO_STRING = new SparseArray<String>();

		static
		{
			VIDEO_WIDTH.put(VDRSLT_HIGH, 1920);
			VIDEO_WIDTH.put(VDRSLT_MIDDLE, 1280);
			VIDEO_WIDTH.put(VDRSLT_LOW, 640);

			VIDEO_HEIGHT.put(VDRSLT_HIGH, 1080);
			VIDEO_HEIGHT.put(VDRSLT_MIDDLE, 720);
			VIDEO_HEIGHT.put(VDRSLT_LOW, 360);

			VIDEO_STRING.put(VDRSLT_HIGH, "1080P");
			VIDEO_STRING.put(VDRSLT_MIDDLE, "720P");
			VIDEO_STRING.put(VDRSLT_LOW, "360P");
		}

		public static int getVideoHeight(int iVideoReolution)
		{
			if(null == VIDEO_HEIGHT)
			{
				return 0;
			}

			// Codes without an entry give 0; for example, 3 gives 0, while VDRSLT_LOW gives 360.
			return VIDEO_HEIGHT.get(iVideoReolution, 0);
		}

		public static String getVideoString(int iVideoReolution)
		{
			if(null == VIDEO_STRING)
			{
				return DEFAULT_STR;
			}

			// Codes without an entry give "-".
			return VIDEO_STRING.get(iVideoReolution, DEFAULT_STR);
		}

		public static int getVideoWidth(int iVideoReolution)
		{
			if(null == VIDEO_WIDTH)
			{
				return 0;
			}

			return VIDEO_WIDTH.get(iVideoReolution, 0);
		}

		public static boolean isValidResolution(int iVideoReolution)
		{
			boolean bValid = true;
			// Relies on the codes forming the contiguous range 0–2: 1 passes, while -1 and 3 fail.
			if(iVideoReolution < VDRSLT_HIGH   || iVideoReolution > VDRSLT_LOW)
			{
				bValid = false;
			}

			return bValid;
		}
	};

	/**
	 * Values for the TransForm field; isLocalPreviewTransForm treats anything other than 1 as the
	 * default.
	 */
	public static final class CLocalPreviewTransFromType
	{
		public static final long LOCAL_PREVIEW_DEFAULT 			= 0;
		public static final long LOCAL_PREVIEW_TRANSFORM 		= 1;
	};

	/**
	 * @Description:服务端外设区分是否是QS设备；需要进行对应的控制；
	 */
	public static final class CQSDeviceMark
	{
		/**
		 * Distinct bits, so one mask can hold several marks: camera plus audio output is 5.
		 */
		public static final long QS_CAMERA 					= 1;
		public static final long QS_AUDIO_INPUT 			= 2;
		public static final long QS_AUDIO_OUTPUT 			= 4;
		
		
		public static final boolean isQSAudioInput(long lMark)
		{			
			// Masks out one bit: a mask of 6 gives true here and for output, but false for camera.
			return QS_AUDIO_INPUT == ( lMark &  QS_AUDIO_INPUT);
		}
		
		public static final boolean isQSAudioOutput(long lMark)
		{
			return QS_AUDIO_OUTPUT == ( lMark &  QS_AUDIO_OUTPUT);
		}

		
		public static final boolean isQSCamera(long lMark)
		{
			return QS_CAMERA == ( lMark &  QS_CAMERA);
		}
		
	};
	
	/**
	 * @Description:同步标识，用于标识serverStatus；
	 * 仅有按位与相等时同步；才需要  同步这些信息；
	 */
	public static final class CSyncMark
	{
		/**
		 * Same bit layout as CQSDeviceMark, but tested against the separate SyncMark field.
		 */
		public static final long SYNC_CAMERA 					= 1;
		public static final long SYNC_AUDIO_INPUT 			 	= 2;
		public static final long SYNC_AUDIO_OUTPUT 				= 4;
		
		
		public static final boolean isSyncAudioInput(long lMark)
		{
			return SYNC_AUDIO_INPUT == ( lMark & SYNC_AUDIO_INPUT );
		}
		
		public static final boolean isSyncAudioOutput(long lMark)
		{
			return SYNC_AUDIO_OUTPUT == ( lMark & SYNC_AUDIO_OUTPUT );
		}
		
		public static final boolean isSyncCamera(long lMark)
		{
			return SYNC_CAMERA == ( lMark & SYNC_CAMERA );
		}
	};
	
	@SerializedName("AppVersion")
	protected String m_clAppVersion;
	
	@SerializedName("ExpireDay")
	protected String m_clExpireDay;
	
	@SerializedName("IPConfig")
	protected CIPConfigInfo m_clIPConfig;
	
	
	@SerializedName("Camera")
	protected String m_clCamera;
	
	@SerializedName("AudioInput")
	protected String m_clAudioInput;
	
	@SerializedName("AudioOutput")
	protected String m_clAudioOutput;

	@SerializedName("AppDownloadURL")
	protected String m_clAppDownloadURL;

	@SerializedName("Resolution")
	protected int m_iResolution = CVideoResolutionType.VDRSLT_MIDDLE;

	/**
	 * Built from CQSDeviceMark bits by the device setters.
	 */
	@SerializedName("QSDevFlag")
	protected long m_lQSDevFlag;

	/**
	 * Built from CSyncMark bits by the ForSync setters alone; nothing here clears a bit.
	 */
	@SerializedName("SyncMark")
	protected long m_lSyncMark;
	
	/**
	 * Holds a CLocalPreviewTransFromType value, which isLocalPreviewTransForm reads.
	 */
	@SerializedName("TransForm")
	protected long m_clTransForm;
	
	public String getAppDownloadURL()
	{
		return m_clAppDownloadURL;
	}
	
	public String getAppVersion()
	{
		return m_clAppVersion;
	}
	
	public String getAudioInput()
	{
		return m_clAudioInput;
	}
	
	public String getAudioOutput()
	{
		return m_clAudioOutput;
	}
	
	public String getCamera()
	{
		return m_clCamera;
	}
	
	public String getExpireDay()
	{
		return m_clExpireDay;
	}
	
	public CIPConfigInfo getIPConfig()
	{
		return m_clIPConfig;
	}

	public long getM_clTransForm()
	{
		return m_clTransForm;
	}

	public int getResolution()
	{
		return m_iResolution;
	}

	/**
	 * True only when the stored camera name equals Abnormal, ignoring case.
	 */
	public boolean isCameraAbnormal()
	{
		return CCameraStatus.isCameraAbnormal(m_clCamera);
	}
	
	public boolean isLocalPreviewTransForm()
	{
		return m_clTransForm == CLocalPreviewTransFromType.LOCAL_PREVIEW_TRANSFORM;
	}
	
	public boolean isQSAudioInput()
	{
		return CQSDeviceMark.isQSAudioInput(m_lQSDevFlag);
	}
	
	public boolean isQSAudioOutput()
	{
		return CQSDeviceMark.isQSAudioOutput(m_lQSDevFlag);
	}
	
	public boolean isQSCamera()
	{
		return CQSDeviceMark.isQSCamera(m_lQSDevFlag);
	}
	
	public boolean isSyncAudioInput()
	{
		return CSyncMark.isSyncAudioInput(m_lSyncMark);
	}
	
	public boolean isSyncAudioOutput()
	{
		return CSyncMark.isSyncAudioOutput(m_lSyncMark);
	}
	
	public boolean isSyncCamera()
	{
		return CSyncMark.isSyncCamera(m_lSyncMark);
	}

	public void setAppDownloadURL(String clAppDownloadURL)
	{
		if(null == clAppDownloadURL)
		{
			m_clAppDownloadURL = null;
		}
		else
		{
			m_clAppDownloadURL = new String(clAppDownloadURL);
		}
	}

	public void setAppVersion(String clAppVersion)
	{
		if(null==clAppVersion)
		{
			m_clAppVersion = null;
		}
		else
		{
			m_clAppVersion = new String( clAppVersion );
		}
	}

	/**
	 * The QS bit follows bQS only when a name is given; a null name clears the bit regardless of
	 * bQS.
	 */
	public void setAudioInput(String clAudioInput,boolean bQS)
	{
		if(null==clAudioInput)
		{
			m_clAudioInput = null;
			m_lQSDevFlag &=~CQSDeviceMark.QS_AUDIO_INPUT;
		}
		else
		{
			m_clAudioInput = new String( clAudioInput );
			if( bQS )
			{
				m_lQSDevFlag |= CQSDeviceMark.QS_AUDIO_INPUT;
			}
			else
			{
				m_lQSDevFlag &=~CQSDeviceMark.QS_AUDIO_INPUT;
			}
		}
	}
	
	/**
	 * Makes the same update as setAudioInput, then sets the audio-input sync bit even for a null
	 * name, so a receiver's syncBoxConfigInfo copies the null and clears that device there.
	 */
	public void setAudioInputForSync(String clAudioInput,boolean bQS)
	{
		if(null==clAudioInput)
		{
			m_clAudioInput = null;
			m_lQSDevFlag &=~CQSDeviceMark.QS_AUDIO_INPUT;
		}
		else
		{
			m_clAudioInput = new String( clAudioInput );
			if( bQS )
			{
				m_lQSDevFlag |= CQSDeviceMark.QS_AUDIO_INPUT;
			}
			else
			{
				m_lQSDevFlag &=~CQSDeviceMark.QS_AUDIO_INPUT;
			}
		}
		
		m_lSyncMark |= CSyncMark.SYNC_AUDIO_INPUT;
	}
	
	/**
	 * Same QS-bit rule as setAudioInput, applied to the audio-output bit.
	 */
	public void setAudioOutput(String clAudioOutput,boolean bQS)
	{
		if(null==clAudioOutput)
		{
			m_clAudioOutput = null;
			m_lQSDevFlag &=~CQSDeviceMark.QS_AUDIO_OUTPUT;
		}
		else
		{
			m_clAudioOutput = new String( clAudioOutput );
			if( bQS )
			{
				m_lQSDevFlag |= CQSDeviceMark.QS_AUDIO_OUTPUT;
			}
			else
			{
				m_lQSDevFlag &=~CQSDeviceMark.QS_AUDIO_OUTPUT;
			}
		}
	}
	
	/**
	 * Like setAudioOutput, then sets the audio-output sync bit, including for a null name.
	 */
	public void setAudioOutputForSync(String clAudioOutput,boolean bQS)
	{
		if(null==clAudioOutput)
		{
			m_clAudioOutput = null;
			m_lQSDevFlag &=~CQSDeviceMark.QS_AUDIO_OUTPUT;
		}
		else
		{
			m_clAudioOutput = new String( clAudioOutput );
			if( bQS )
			{
				m_lQSDevFlag |= CQSDeviceMark.QS_AUDIO_OUTPUT;
			}
			else
			{
				m_lQSDevFlag &=~CQSDeviceMark.QS_AUDIO_OUTPUT;
			}
		}
		
		m_lSyncMark |= CSyncMark.SYNC_AUDIO_OUTPUT;
	}
	
	/**
	 * Same QS-bit rule as setAudioInput, applied to the camera bit.
	 */
	public void setCamera(String clCamera,boolean bQS)
	{
		if(null==clCamera)
		{
			m_clCamera = null;
			m_lQSDevFlag &=~CQSDeviceMark.QS_CAMERA;
		}
		else
		{
			m_clCamera = new String( clCamera );
			if( bQS )
			{
				m_lQSDevFlag |= CQSDeviceMark.QS_CAMERA;
			}
			else
			{
				m_lQSDevFlag &=~CQSDeviceMark.QS_CAMERA;
			}
		}
	}
	
	/**
	 * Changes only the name; the QS and sync bits keep their current values.
	 */
	public void setCameraAbnormal()
	{
		m_clCamera = CCameraStatus.ABNORMAL;
	}
	
	/**
	 * Like setCamera, then sets the camera sync bit.
	 */
	public void setCameraForSync(String clCamera,boolean bQS)
	{
		if(null==clCamera)
		{
			m_clCamera = null;
			m_lQSDevFlag &=~CQSDeviceMark.QS_CAMERA;
		}
		else
		{
			m_clCamera = new String( clCamera );
			if( bQS )
			{
				m_lQSDevFlag |= CQSDeviceMark.QS_CAMERA;
			}
			else
			{
				m_lQSDevFlag &=~CQSDeviceMark.QS_CAMERA;
			}
		}
		
		m_lSyncMark |= CSyncMark.SYNC_CAMERA;
	}
	
	public void setExpireDay(String clExpireDay)
	{
		if(null== clExpireDay)
		{
			m_clExpireDay = null;
		}
		else
		{
			m_clExpireDay = new String( clExpireDay );
		}
	}
	
	public void setIPConfig(CIPConfigInfo clIPConfig)
	{
		if( null == clIPConfig )
		{
			m_clIPConfig = null;
		}
		else
		{
			try
			{
				// Keeps the object returned by clone() rather than the caller's reference; if
				// cloning throws CloneNotSupportedException, the field keeps its previous value.
				m_clIPConfig = (CIPConfigInfo)clIPConfig.clone();
			}
			catch( CloneNotSupportedException e )
			{
				
			}
		}
	}

	public void setM_clTransForm(long clTransForm)
	{
		m_clTransForm = clTransForm;
	}

	/**
	 * No range check is done; an unknown code maps to 0 and "-" in the CVideoResolutionType
	 * lookups.
	 */
	public void setResolution(int iResolution)
	{
		m_iResolution = iResolution;
	}
	
	/**
	 * Reads the source's SyncMark, not this object's: a source mask of 5 copies camera and audio
	 * output and leaves audio input unchanged. A null source throws NullPointerException.
	 */
	public void syncBoxConfigInfo(CBoxConfigInfo clBoxConfigInfo)
	{
		if( CBoxConfigInfo.CSyncMark.isSyncCamera( clBoxConfigInfo.m_lSyncMark ) )
		{
			// The plain setters leave this object's SyncMark as it was, while the QS bit is copied
			// from the source.
			setCamera(clBoxConfigInfo.getCamera(),clBoxConfigInfo.isQSCamera());
		}
		
		if( CBoxConfigInfo.CSyncMark.isSyncAudioInput( clBoxConfigInfo.m_lSyncMark ) )
		{
			setAudioInput(clBoxConfigInfo.getAudioInput(),clBoxConfigInfo.isQSAudioInput());
		}

		if( CBoxConfigInfo.CSyncMark.isSyncAudioOutput( clBoxConfigInfo.m_lSyncMark ) )
		{
			setAudioOutput(clBoxConfigInfo.getAudioOutput(),clBoxConfigInfo.isQSAudioOutput());
		}
	}
}
