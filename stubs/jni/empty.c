/* Stand-in for the IvBaby SDK's helper libraries (gnustl_shared, ivbabysdk, awplayer): empty, so LibraryLoader's System.loadLibrary calls succeed. */
